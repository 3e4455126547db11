// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api.events;

import net.runelite.api.Actor;

/** Posted when an actor's animation changes. */
public class AnimationChanged {
    private Actor actor;

    public void setActor(Actor actor) {
        this.actor = actor;
    }

    @Override
    public String toString() {
        return "AnimationChanged(actor=" + actor + ")";
    }
}
