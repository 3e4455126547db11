package unnamed;

/** Render-wide switches; suppressEvents holds back entity events during a flush. */
public class RenderFlags {
   static boolean suppressEvents;
}
