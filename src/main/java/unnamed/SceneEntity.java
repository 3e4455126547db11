package unnamed;

/** Something the scene renderer draws from a model it asks for each frame. */
public abstract class SceneEntity {
   protected abstract boolean isModelLoaded();

   protected abstract boolean hasModelParts();

   protected abstract boolean canRenderModel();

   protected abstract boolean isModelReady(byte guard);

   protected abstract int getRenderHeight();

   protected abstract int getAnimationHeight(byte guard);

   protected abstract ModelDefaults buildModel();

   protected abstract ModelDefaults createModel();

   protected abstract ModelDefaults fetchModel();

   protected abstract ModelDefaults getModel(int guard);
}
