/*
 * Orders projected points by descending priority and also sets a chat message's visibility from
 * the chat filter. A point's priority is the third value of the projector's output for it.
 */
package unnamed;

import java.util.Comparator;

class PriorityComparator implements Comparator {
    /**
     * Must be assigned before any comparison, or getPriority throws NullPointerException.
     */
    public static Controller projector;

    public static int getPriority(ProjectedPoint point) {
        int priority = projector.project(
                point.x * 162285619,
                point.y * -1599531439,
                point.z * -529220655
        )[2];

        // Low-priority points rank 12 lower, so a projected value of 30 becomes 18.
        return point.type == TileFlags.lowPriorityType ? priority - 12 : priority;
    }

    public int comparePriority(ProjectedPoint first, ProjectedPoint second) {
        // The arguments are swapped so that higher priority sorts first.
        return Integer.compare(getPriority(second), getPriority(first));
    }

    public static void updateState(ChatMessage message) {
        message.visibility = Checks.check(
                GameContext.options.chatFilter,
                message.formattedName,
                1684376003
        ) ? Visibility.shown : Visibility.hidden;
    }

    public int compare(Object obj1, Object obj2) {
        return this.comparePriority((ProjectedPoint) obj1, (ProjectedPoint) obj2);
    }

    public PriorityComparator() {
    }
}
