/*
 * Models a graphics effect placed at a local scene position. It plays the animation sequence named
 * by a definition that is fetched by id. The constructor loads that sequence into its
 * AnimationState and posts a GraphicsObjectCreated event. Each tick the render methods advance the
 * animator inside a bracketed scene context step, and the model getters pose the definition's
 * model on the current frame. A null sequence in the animator marks the effect as finished, and
 * the tick methods skip it.
 */
package unnamed;

import net.runelite.api.GraphicsObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.events.GraphicsObjectCreated;

public final class SpotAnimation extends SceneEntity implements GraphicsObject {
	public static final int TYPE_ID = 2;
	static final int HEIGHT_OFFSET = 18;
	static final int MIN_FRAME = 0;
	/**
	 * Owns the current sequence and frame index; several methods first ask whether it has a
	 * sequence before touching it.
	 */
	AnimationState animator;
	/**
	 * The constructor and setters store id, level, localX, localY, z and startCycle multiplied by
	 * one constant, and the getters multiply by another, so direct field access must use the same
	 * constants as the accessors.
	 */
	int id;
	int localX;
	int localY;
	int level;
	int z;
	int startCycle;
	/**
	 * Passed to the scene context on each step and to every LocalPoint built by getLocation.
	 */
	DefinitionStore worldView;

	public SpotAnimation() {
	}

	@Override
	public boolean finished() {
		// Finished exactly when the animator holds no sequence.
		return this.animator.sequence == null;
	}

	@Override
	protected boolean isModelLoaded() {
		// True when the current sequence frame has a transform; otherwise it falls back to the
		// definition's base model, which counts only if it has transforms. hasModelParts,
		// canRenderModel and isModelReady make the same test.
		if (this.animator.hasSequence(802288913) && this.animator.getSequence((byte) -65).hasTransform(this.animator.getFrameIndexValue((byte) -74), 1667323274)) {
			return true;
		} else {
			ModelDefaults model = Frame.fetchOrLoad(868998037 * this.id, -80641246).getBaseModel((short) 230);
			return null != model && model.transforms != null;
		}
	}

	@Override
	protected boolean hasModelParts() {
		if (this.animator.hasSequence(1677289060) && this.animator.getSequence((byte) -101).hasTransform(this.animator.getFrameIndexValue((byte) -121), 1006840900)) {
			return true;
		} else {
			ModelDefaults model = Frame.fetchOrLoad(this.id * 868998037, -80641246).getBaseModel((short) 230);
			return null != model && model.transforms != null;
		}
	}

	/**
	 * The byte argument is unused; this only forwards to processRender.
	 */
	final void renderWrapper(int cycles, byte ignored) {
		this.processRender(cycles);
	}

	public ModelDefaults getModelOrNull() {
		int guard = 1831319856;
		try {
			ModelDefaults result;
			// When isElapsedWithin(30) reports true no model is produced; otherwise the
			// definition's model posed at the current frame index is returned, or null if none is
			// available. buildModel, createModel and fetchModel compute the same thing without the
			// exception wrapping.
			if (this.animator.isElapsedWithin(30, 1657192177)) {
				if (guard <= 1049270572) {
					throw new IllegalStateException();
				}
				result = null;
			} else {
				ModelDefaults model = Frame.fetchOrLoad(this.id * 868998037, -80641246).getPosedModel(this.animator.getFrameIndexValue((byte) -7), -249891299);
				if (null == model) {
					if (guard <= 1049270572) {
						throw new IllegalStateException();
					}
					result = null;
				} else {
					result = model;
				}
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "as.aq(" + ')');
		}
	}

	@Override
	public void setFinished(boolean finished) {
		// Only true is accepted: it resets the animator, while false throws
		// UnsupportedOperationException.
		if (!finished) {
			throw new UnsupportedOperationException();
		} else {
			this.animator.reset();
		}
	}

	@Override
	protected boolean canRenderModel() {
		if (this.animator.hasSequence(1169897065) && this.animator.getSequence((byte) -24).hasTransform(this.animator.getFrameIndexValue((byte) -84), 2085736078)) {
			return true;
		} else {
			ModelDefaults model = Frame.fetchOrLoad(this.id * 868998037, -80641246).getBaseModel((short) 230);
			return null != model && model.transforms != null;
		}
	}

	@Override
	protected boolean isModelReady(byte guard) {
		try {
			if (this.animator.hasSequence(631865133)) {
				if (guard >= 4) {
					throw new IllegalStateException();
				}
				if (this.animator.getSequence((byte) -64).hasTransform(this.animator.getFrameIndexValue((byte) -85), 1575121265)) {
					if (guard >= 4) {
						throw new IllegalStateException();
					}
					return true;
				}
			}

			ModelDefaults model = Frame.fetchOrLoad(this.id * 868998037, -80641246).getBaseModel((short) 230);
			if (null != model) {
				if (guard >= 4) {
					throw new IllegalStateException();
				}
				if (model.transforms != null) {
					if (guard >= 4) {
						throw new IllegalStateException();
					}
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "as.aj(" + ')');
		}
	}

	@Override
	protected int getRenderHeight() {
		// Uses the sequence's heightOffset, and 0 when there is no sequence; getAnimationHeight
		// computes the same value.
		return this.animator.hasSequence(1531884774) ? this.animator.getSequence((byte) -94).heightOffset * 1943393775 : 0;
	}

	SpotAnimation(DefinitionStore worldView, int id, int level, int localX, int localY, int z, int delay, int cycle) {
		// The animator is created first because loadAnimation below needs it. The definition is
		// fetched with the id just stored, and its sequence is loaded before the created event is
		// posted, so listeners see the object already set up.
		this.animator = new AnimationState();
		this.worldView = worldView;
		this.id = id * -443377731;
		this.level = -809640147 * level;
		this.localX = localX * 1048597841;
		this.localY = localY * 277393023;
		this.z = z * -831116625;
		// startCycle is the given cycle plus the delay, e.g. cycle 100 with delay 20 stores the
		// value read back as 120.
		this.startCycle = (cycle + delay) * 732426725;
		this.animator.loadAnimation(Frame.fetchOrLoad(this.id * 868998037, -80641246).sequenceId * -1123583611, (byte) 10);
		this.postCreatedEvent();
	}

	boolean isNotLoaded() {
		return !animator.hasSequence(1601921558);
	}

	boolean isIdle() {
		return !animator.hasSequence(1206707484);
	}

	@Override
	public LocalPoint getLocation() {
		// Builds a new LocalPoint from the getter values on each call.
		return new LocalPoint(getLocalX(), getLocalY(), worldView);
	}

	boolean isNotReady() {
		return !animator.hasSequence(1329455825);
	}

	@Override
	public int getStartCycle() {
		return startCycle * -1652825107;
	}

	final void renderFrame(int ticks) {
		// if no sequence
		if (hasNoSequence((byte) -90)) {
			return;
		}

		// advance runs between begin and end, which bracket the step at this object's local
		// position.
		SolveTask.sceneContext.begin(this.worldView, this.localX * 401609649, this.localY * -538635905, false, -983110761);
		int consumedCycles = AnimationStepper.advance(this.animator, ticks, SolveTask.sceneContext, -872288426);
		SolveTask.sceneContext.end(-2035834501);
		// When the low bit of the value from advance is set, the animator state is reset, e.g. a
		// result of 3 resets it and 2 does not.
		if (0 != (consumedCycles & 1)) {
			AnimationState.resetState(this.animator, -1678162614);
		}

	}

	/**
	 * True means the animator has no sequence and the caller should skip the
	 * update.
	 */
	boolean hasNoSequence(byte guard) {
		try {
			boolean result;
			if (!this.animator.hasSequence(634020389)) {
				if (guard >= 6) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "as.an(" + ')');
		}
	}

	@Override
	protected final ModelDefaults buildModel() {
		if (this.animator.isElapsedWithin(30, -1582221102)) {
			return null;
		} else {
			ModelDefaults model = Frame.fetchOrLoad(this.id * 868998037, -80641246).getPosedModel(this.animator.getFrameIndexValue((byte) -77), 963530692);
			return null == model ? null : model;
		}
	}

	@Override
	protected final ModelDefaults createModel() {
		if (this.animator.isElapsedWithin(30, 838250188)) {
			return null;
		} else {
			ModelDefaults model = Frame.fetchOrLoad(this.id * 868998037, -80641246).getPosedModel(this.animator.getFrameIndexValue((byte) -109), 1600687990);
			return null == model ? null : model;
		}
	}

	@Override
	public int getId() {
		return this.id * 868998037;
	}

	@Override
	protected int getAnimationHeight(byte ignored) {
		try {
			return this.animator.hasSequence(2098003323) ? this.animator.getSequence((byte) -58).heightOffset * 1943393775 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "as.af(" + ')');
		}
	}

	@Override
	public AnimationSequence getAnimation() {
		return this.animator.sequence;
	}

	public void postCreatedEvent() {
		GraphicsObjectCreated event = new GraphicsObjectCreated(this);
		// Posts through the client's callback bus; the constructor calls this as its last step.
		ClientContext.client.getCallbacks().post(event);
	}

	@Override
	public int getAnimationFrame() {
		return this.animator.frameIndex * -1533753339;
	}

	@Override
	public int getLevel() {
		return this.level * -1613444955;
	}

	public int getLocalX() {
		return this.localX * 401609649;
	}

	public int getLocalY() {
		return this.localY * -538635905;
	}

	@Override
	public int getZ() {
		return this.z * 1588161615;
	}

	public void setLocalX(int x) {
		this.localX = x * 1048597841;
	}

	public void setLocalY(int y) {
		this.localY = y * 277393023;
	}

	/**
	 * Performs the same step as renderFrame; processRender does too, inside exception wrapping,
	 * and advanceAnimation does it for an object passed as a parameter.
	 */
	final void renderTick(int ticks) {
		// if no sequence
		if (hasNoSequence((byte) -96)) {
			return;
		}

		SolveTask.sceneContext.begin(this.worldView, this.localX * 401609649, this.localY * -538635905, false, 1615186127);
		int consumedCycles = AnimationStepper.advance(this.animator, ticks, SolveTask.sceneContext,1119282016);
		SolveTask.sceneContext.end(-1200843313);
		if (0 != (consumedCycles & 1)) {
			AnimationState.resetState(this.animator, -73440958);
		}

	}

	public void processRender(int cycles) {
		int guard = -15;
		try {
			// if no sequence
			if (this.hasNoSequence((byte) -16)) {
				if (guard == 0) {
					throw new IllegalStateException();
				}
			} else {
				SolveTask.sceneContext.begin(this.worldView, this.localX * 401609649, this.localY * -538635905, false, -2002574875);
				int consumedCycles = AnimationStepper.advance(this.animator, cycles, SolveTask.sceneContext, -1394891962);
				SolveTask.sceneContext.end(-1822280706);
				if (0 != (consumedCycles & 1)) {
					if (guard == 0) {
						throw new IllegalStateException();
					}
					AnimationState.resetState(this.animator, -196535947);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "as.az(" + ')');
		}
	}

	@Override
	protected final ModelDefaults getModel(int ignored) {
		// Delegates to getModelOrNull, so runtime errors arrive wrapped.
		return getModelOrNull();
	}

	@Override
	public DefinitionStore getWorldView() {
		return worldView;
	}

	@Override
	protected final ModelDefaults fetchModel() {
		if (this.animator.isElapsedWithin(30, 2085222867)) {
			return null;
		}
		ModelDefaults model = Frame.fetchOrLoad(868998037 * this.id, -80641246).getPosedModel(this.animator.getFrameIndexValue((byte) -9), 1443490436);
		if (null == model) {
			return null;
		}
		return model;
	}

	public static void advanceAnimation(SpotAnimation animation, int cycles) {
		if (animation == null) {
			animation.getRenderHeight();
		}
		if (animation.hasNoSequence((byte) -24)) {
			return;
		}
		SolveTask.sceneContext.begin(animation.worldView, 401609649 * animation.localX, animation.localY * -538635905, false, -253366469);
		int consumedCycles = AnimationStepper.advance(animation.animator, cycles, SolveTask.sceneContext, 1969524349);
		SolveTask.sceneContext.end(-2128303306);
		if (0 != (consumedCycles & 1)) {
			AnimationState.resetState(animation.animator, -2006886198);
		}
	}

	// Intersects the current picking ray with the horizontal plane at the given height
	public static final Vector3 intersectGroundPlane(Camera camera, int planeHeight, int originX, int originY, int originZ, int screenX, int screenY, int viewport, int guard) {
		try {
			float epsilon = 1e-05F;
			// PickingRay.valid is cleared and the shared ray direction is recomputed from the
			// camera position, pitch and screen point before it is used below.
			PickingRay.valid = false;
			Model.computePickingRay(camera.posX, camera.posY, camera.posZ, camera.pitch, screenX, screenY, viewport, 1235074348);
			// An upward unit normal makes the plane horizontal, so the dot products below reduce
			// to y components.
			Vector3 normal = VectorPool.obtain(0.0F, 1.0F, 0.0F, (byte) -11);
			float denominator = VectorMath.dot(normal, PickingRay.direction, (byte) -49);
			// A near-zero dot product means the ray runs parallel to the plane. Only normal has
			// been taken from the pool at this point, so only it is released.
			if (Math.abs(denominator) < epsilon) {
				normal.release(-1118961795);
				return null;
			}
			Vector3 origin = VectorPool.obtain(originX, originY, originZ, (byte) -118);
			Vector3 offset = VectorPool.obtain(origin.x, origin.y - planeHeight, origin.z, (byte) -28);
			// With the upward normal this is -(originY - planeHeight) / directionY; e.g. origin y
			// 100, plane height 0 and direction y -0.5 give -100 / -0.5 = 200.
			float distance = -VectorMath.dot(normal, offset, (byte) 15) / denominator;
			normal.release(-1552520257);
			// A negative distance means the plane lies behind the origin, so there is no hit.
			if (distance < 0.0F) {
				if (guard <= -1341200283) {
					throw new IllegalStateException();
				}
				offset.release(-1801030742);
				origin.release(-725151127);
				return null;
			}
			// hit = origin + direction * distance; in the example above the hit's y is 100 + 200 *
			// -0.5 = 0, on the plane. Every pooled temporary is released, but the returned hit is
			// left for the caller.
			Vector3 step = VectorOps.scale(PickingRay.direction, distance, 1354497223);
			Vector3 hit = VectorFactory.copy(origin, -1679295609);
			hit.add(step, 1449625145);
			step.release(-1201858799);
			offset.release(-689370436);
			origin.release(-515433429);
			return hit;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "as.ad(" + ')');
		}
	}

	static void addMenuOptions(int action, Ops options, int childId, String target, int identifier, int opcodeBase, int param0, int param1, int itemId, int guard) {
		try {
			// Nothing is added when action is -1.
			if (action != -1) {
				if (guard >= -1344330017) {
					throw new IllegalStateException();
				}
				Ops child = options.getChild(childId, (byte) -47);
				if (child != null) {
					if (guard >= -1344330017) {
						throw new IllegalStateException();
					}
					// Options are walked from the last index down to 0, and an index whose option
					// string is null adds no entry; each opcode comes from MenuOpcodes.forOption
					// with the index and opcodeBase.
					for (int index = child.getLastIndex(-1823046226); index >= 0; index--) {
						if (guard >= -1344330017) {
							throw new IllegalStateException();
						}
						int opcode = MenuOpcodes.forOption(index, opcodeBase, (byte) -21);
						String option = child.getOpString(index, LocaleSettings.active, (byte) 4);
						if (option != null) {
							if (guard >= -1344330017) {
								throw new IllegalStateException();
							}
							MenuBuilder.insert(action, option, target, identifier, opcode, param0, param1, -1, itemId, (byte) -12);
						}
					}
				}
				if (client.showExtraOptions) {
					if (guard >= -1344330017) {
						throw new IllegalStateException();
					}
					// Slots run 1, 6, 11, 16 and 21, so up to five extra entries are added, each
					// labelled by TerrainUtils.formatLabel for its slot.
					for (int slot = 1; slot < 26; slot = 5 + slot) {
						if (guard >= -1344330017) {
							return;
						}
						int opcode = MenuOpcodes.forOption(slot, opcodeBase, (byte) 30);
						MenuBuilder.insert(action, TerrainUtils.formatLabel(null, slot, (byte) 4), target, identifier, opcode, param0, param1, -1, itemId, (byte) -8);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "as.fl(" + ')');
		}
	}

	static final void flushEntities(int guard) {
		try {
			// The refresh packet is built with the connection's cipher and sent before the entity
			// pass.
			Packet packet = PacketFactory.create(ClientOpcodes.refreshOpcode, client.connection.cipher, (byte) 0);
			client.connection.sendPacket(packet, 341066356);
			// Event suppression is switched on for the whole pass and switched off only after
			// commit.
			RenderFlags.suppressEvents = true;
			for (TrackedEntity entity = WorldState.current.entities.first(); entity != null; entity = WorldState.current.entities.next()) {
				// Only entities whose state reads 0 or 3 are handed to the handler; every other
				// state is skipped.
				if (entity.state * -1893599985 != 0) {
					if (guard >= 274877104) {
						throw new IllegalStateException();
					}
					if (-1893599985 * entity.state != 3) {
						continue;
					}
					if (guard >= 274877104) {
						throw new IllegalStateException();
					}
				}
				EntityHandlers.handler.process(entity, true, WorldState.current, (byte) 71);
			}
			// Commit runs once, after every entity has been visited.
			WorldState.current.commit(-1623511039);
			RenderFlags.suppressEvents = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "as.gu(" + ')');
		}
	}

	static PooledObject takePooled(byte guard) {
		try {
			// Returns null when the pool count is zero or below; otherwise the count field is
			// updated first, and the entry at the updated value is returned.
			if (PooledObject.poolSize * 1788967023 > 0) {
				if (guard >= 6) {
					throw new IllegalStateException();
				}
				return PoolStorage.entries[(PooledObject.poolSize += 1526274417) * 1788967023];
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "as.ak(" + ')');
		}
	}
}
