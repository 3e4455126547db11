/*
 * Resolves the model an interface component shows: it picks the component's active or normal model
 * type and id, builds a cache key, builds and lights the model, then poses it on the given
 * animation frame. It returns null when the type is 0, when type 1 has id -1, when an NPC-type
 * model has no NPC, or when lighting yields nothing.
 */
package unnamed;

public interface LayoutBuilder {
   static ModelDefaults buildComponentModel(InterfaceComponent component, ModelContext context, AnimationSequence sequence, int frame, boolean useActiveModel, ModelProvider provider, NpcDefinition npc, ModelVariant variant) {
      if(component == null) {
         component.setScrollHeight(frame);
      }
      int type;
      int modelId;
      if(useActiveModel) {
         type = component.activeModelType * 1872025977;
         modelId = component.activeModelId * -1628441525;
      } else {
         type = 1355441531 * component.modelType;
         modelId = -1199577271 * component.modelId;
      }

      if(0 == type) {
         return null;
      } else if(type == 1 && -1 == modelId) {
         return null;
      } else {
         if(variant != null && variant.overrideType && 6 == type) {
            type = 3;
         }

         // Key layout is the id plus the type shifted left 16 bits, e.g. type 1 with id 5 gives 5
         // + 65536 = 65541.
         long key = modelId + (type << 16);
         if(2 == type || type == 6) {
            if(null == npc) {
               return null;
            }

            // Types 2 and 6 replace the id part of the key with the NPC's definition id, which is
            // why they need a non-null NPC.
            key = npc.definitionId * -1341349883 + (type << 16);
         }

         if(variant != null) {
            key |= -1772841665520991135L * variant.variantKey << 20;
         }

         int ambient = 64;
         int contrast = 768;
         // Item models (type 4) add the item's own ambient and contrast on top of the base values
         // 64 and 768.
         if(4 == type) {
            ItemDefinition item = ItemDefinitions.lookup(modelId, (short)22379);
            ambient += item.ambient * 81248227;
            contrast += 818604937 * item.contrast;
         }

         boolean animated = AnimationHelper.hasAnimation(sequence, frame, null, -1, -1182477143);
         ModelDefaults base = component.buildModel(key, type, modelId, provider, npc, variant, animated, context, (short)16084);
         // The key is used to look up a cached entry only when the sequence is animated; otherwise
         // null is passed to the lighting step.
         ModelDefaults lit = ModelLighting.apply((DefaultData)(animated ? context.cache.get(key) : null), base, sequence, frame, null, -1, 0, ambient, contrast, -50, -10, -50, -1072561383);
         if(null == lit) {
            return null;
         } else {
            if(sequence != null) {
               sequence.applyTo(lit, frame, -1763161039);
            }

            return lit;
         }
      }
   }
}
