/*
 * Scene object for the RuneLite `GroundObject` and `TileObject` interfaces. Coordinates, config
 * and hash are stored multiplied by constants, and every read goes back through a matching
 * multiplier. Object id and world view id come from bit fields of `getHash()`. Screen and minimap
 * positions come from `Perspective` using `ClientContext.client` and `getLocalLocation()`. When
 * the instance is a `ProjectedPoint`, its start and end tiles widen the tile polygon and centre
 * the world location. The static `rebuildMinimap` redraws the minimap image whenever the top-level
 * view's plane differs from the plane last drawn.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;

import javax.annotation.Nullable;

import net.runelite.api.GroundObject;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public final class SceneObject implements GroundObject, TileObject {
	public int plane;

	static SceneCache sceneCache;

	int y;

	int z;

	public long hash;

	int config;

	public Renderable renderable;

	int x;

	static final int SIZE = 5;

	/**
	 * Reads the stored field through the same multiplier that `getConfigRaw` and `readConfig` use,
	 * so all three return the same value.
	 */
	@Override
	public int getConfig() {
		return config * 354817629;
	}

	public void setConfig(int value) {
		config = value * 145976821;
	}

	@Override
	public int getY() {
		return y * 1338558477;
	}

	@Nullable
	@Override
	public String getOpOverride(int op) {
		// Overrides are looked up by this object's hash in its world view; with none registered
		// there is no override text.
		OpOverrides overrides = getWorldView().getOpOverrides(getHash());
		return overrides == null ? null : overrides.getOpOverride(op);
	}

	@Override
	public Point getMinimapLocation() {
		return Perspective.localToMinimap(ClientContext.client, getLocalLocation());
	}

	@Override
	public Polygon getCanvasTilePoly() {
		// A plain object covers one tile. A `ProjectedPoint` spanning start 10 to end 11 gets
		// width 11 - 10 + 1 = 2.
		int width = 1;
		int height = 1;
		if ((Object) this instanceof ProjectedPoint) {
			ProjectedPoint point = (ProjectedPoint) (Object) this;
			width = (point.endX * 668847181) - (point.startX * 93017265) + 1;
			height = (point.endY * 152893519) - (point.startY * 1761182583) + 1;
		}

		return Perspective.getCanvasTileAreaPoly(ClientContext.client, getLocalLocation(), width, height, getPlane(), 0);
	}

	public void setX(int value) {
		x = value * 1782066455;
	}

	@Override
	public DefinitionStore getWorldView() {
		return DefinitionStore.forId(getWorldViewId());
	}

	@Override
	public Renderable getRenderable() {
		return renderable;
	}

	@Override
	public Point getCanvasLocation(int zOffset) {
		return Perspective.localToCanvas(ClientContext.client, getLocalLocation(), getPlane(), zOffset);
	}

	int getConfigRaw() {
		return config * 354817629;
	}

	@Override
	public Point getCanvasTextLocation(Graphics2D graphics, String text, int zOffset) {
		return Perspective.getCanvasTextLocation(ClientContext.client, graphics, getLocalLocation(), text, zOffset);
	}

	@Override
	public LocalPoint getLocalLocation() {
		return new LocalPoint(getX(), getY(), getWorldViewId());
	}

	@Override
	public Point getCanvasLocation() {
		return getCanvasLocation(0);
	}

	public void setZ(int value) {
		z = value * -1730296137;
	}

	int readConfig(int unused) {
		try {
			return config * 354817629;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ew.an(" + ')');
		}
	}

	public void setY(int value) {
		y = value * -103495995;
	}

	@Override
	public WorldPoint getWorldLocation() {
		// If the id does not resolve to a view, for example -1 from `getWorldViewId`, the
		// top-level view is used.
		DefinitionStore view = DefinitionStore.forId(getWorldViewId());
		if (view == null) {
			view = GameWorld.topLevelView;
		}

		// A multi-tile object reports the centre of its area, and integer division rounds it down.
		// Start 10 and end 13 give span 3 and x = 10 + 1 = 11.
		if ((Object) this instanceof ProjectedPoint) {
			ProjectedPoint point = (ProjectedPoint) (Object) this;
			int startX = point.startX * 93017265;
			int startY = point.startY * 1761182583;
			int spanX = (point.endX * 668847181) - startX;
			int spanY = (point.endY * 152893519) - startY;
			// centre of the covered tile area
			return WorldPoint.fromScene(view, startX + (spanX / 2), startY + (spanY / 2), getPlane());
		} else {
			return WorldPoint.fromLocal(view, getX(), getY(), getPlane());
		}
	}

	void initConfig(int value, int unused) {
		try {
			config = 145976821 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ew.az(" + ')');
		}
	}

	@Override
	public int getId() {
		// the object id sits in the 32 bits above bit 20 of the hash
		return (int) ((getHash() >>> 20) & 4294967295L);
	}

	@Override
	public Shape getClickbox() {
		// Reads the stored coordinate fields with the same multipliers as `getX`, `getY` and
		// `getZ`. A null model from `getModel` is passed on as is.
		return Perspective.getClickbox(ClientContext.client, getWorldView(), getModel(), 0, x * 332651175, y * 1338558477,
				z * 91485959);
	}

	@Override
	public int getZ() {
		return z * 91485959;
	}

	public void setHash(long value) {
		hash = value * 3196794924646587055L;
	}

	/**
	 * Runs only when the plane last drawn differs from the top-level view's plane, and `check`
	 * must be below -581777119 or the method throws or returns early. It fills the image with 1,
	 * draws the ground tiles, then the walls, then collects the map area icons, and finally
	 * invalidates the minimap display.
	 */
	static final void rebuildMinimap(int check) {
		try {
			if (MinimapIcons.lastPlane * 224448953 != -394426845 * GameWorld.topLevelView.plane) {
				if (check >= -581777119) {
					throw new IllegalStateException();
				} else {
					MinimapIcons.lastPlane = -1579092805 * GameWorld.topLevelView.plane;
					int level = GameWorld.topLevelView.plane * -394426845;
					int[] pixels = Minimap.image.pixels;
					int length = pixels.length;

					for (int i = 0; i < length; ++i) {
						if (check >= -581777119) {
							throw new IllegalStateException();
						}

						pixels[i] = 1;
					}

					// Only rows and columns 1 to 102 are drawn, so the one-tile border of the
					// 104-tile scene is left filled with 1.
					for (int row = 1; row < 103; ++row) {
						if (check >= -581777119) {
							throw new IllegalStateException();
						}

						// pixel offset of the row, drawn bottom-up
						int offset = 24628 + (103 - row) * 2048;

						// A column advances 4 pixels. Row 1 starts at 24628 + 102 * 2048 = 233524,
						// and row 102 starts at 24628 + 2048.
						for (int column = 1; column < 103; ++column) {
							if (check >= -581777119) {
								throw new IllegalStateException();
							}

							// A tile whose setting has either bit of 24 set is skipped on its own
							// level.
							if (0 == (GameWorld.topLevelView.tileSettings[level][column][row] & 24)) {
								if (check >= -581777119) {
									throw new IllegalStateException();
								}

								Camera.drawTile(GameWorld.topLevelView.scene, pixels, offset, 512, level, column, row);
							}

							// Below the top level, a tile on the level above is drawn too when it
							// has bit 8 set, over the lower level's drawing at the same offset.
							if (level < 3) {
								if (check >= -581777119) {
									throw new IllegalStateException();
								}

								if (0 != (GameWorld.topLevelView.tileSettings[level + 1][column][row] & 8)) {
									if (check >= -581777119) {
										throw new IllegalStateException();
									}

									Camera.drawTile(GameWorld.topLevelView.scene, pixels, offset, 512, 1 + level, column, row);
								}
							}

							offset += 4;
						}
					}

					// slightly randomised light grey colours
					int wallColor = (238 + (int) (Math.random() * 20.0D) - 10 << 16)
							+ (238 + (int) (Math.random() * 20.0D) - 10 << 8)
							+ (238 + (int) (Math.random() * 20.0D) - 10);
					// Each channel is 238 plus a value from -10 to 9, so 228 to 247. `doorColor`
					// sets only the red channel.
					int doorColor = 238 + (int) (Math.random() * 20.0D) - 10 << 16;
					// Must come before the wall pass so that `WallRenderer` draws into the minimap
					// image.
					Minimap.image.setAsTarget();

					for (int row = 1; row < 103; ++row) {
						if (check >= -581777119) {
							return;
						}

						for (int column = 1; column < 103; ++column) {
							if (check >= -581777119) {
								throw new IllegalStateException();
							}

							if ((GameWorld.topLevelView.tileSettings[level][column][row] & 24) == 0) {
								if (check >= -581777119) {
									return;
								}

								WallRenderer.drawWalls(level, column, row, wallColor, doorColor, (byte) 93);
							}

							if (level < 3) {
								if (check >= -581777119) {
									return;
								}

								if (0 != (GameWorld.topLevelView.tileSettings[1 + level][column][row] & 8)) {
									if (check >= -581777119) {
										throw new IllegalStateException();
									}

									WallRenderer.drawWalls(level + 1, column, row, wallColor, doorColor, (byte) 49);
								}
							}
						}
					}

					// The icon list is rebuilt from scratch each time, so icons from the previous
					// plane are dropped.
					MinimapIcons.count = 0;

					for (int tileX = 0; tileX < 104; ++tileX) {
						if (check >= -581777119) {
							return;
						}

						for (int tileY = 0; tileY < 104; ++tileY) {
							// Unlike the drawing passes, this scan covers all 104 by 104 tiles,
							// including the border.
							long tag = GameWorld.topLevelView.scene.getTileObjectTag(-394426845 * GameWorld.topLevelView.plane, tileX, tileY);
							if (tag != 0L) {
								if (check >= -581777119) {
									return;
								}

								int objectId = Tags.getId(tag);
								int areaId = ObjectTypes.get(objectId, (byte) -90).mapAreaId * -2143498689;
								// A negative area id means the object has no map icon, and a
								// hidden area adds nothing.
								if (areaId >= 0) {
									if (!AreaTypes.get(areaId, -1528532394).visible) {
										if (check >= -581777119) {
											throw new IllegalStateException();
										}
									} else {
										MinimapIcons.sprites[1259937351 * MinimapIcons.count] = AreaTypes.get(areaId, -1528532394).getSprite(false, -488911273);
										MinimapIcons.tileX[MinimapIcons.count * 1259937351] = tileX;
										MinimapIcons.tileY[MinimapIcons.count * 1259937351] = tileY;
										MinimapIcons.count += 73083767;
									}
								}
							}
						}
					}

					DisplayState.minimap.invalidate(-523588085);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ew.au(" + ')');
		}
	}

	@Override
	public int getX() {
		return x * 332651175;
	}

	@Override
	public boolean isOpShown(int op) {
		OpOverrides overrides = getWorldView().getOpOverrides(getHash());
		// Without overrides every op counts as shown.
		return overrides == null ? true : overrides.isOpShown(op);
	}

	public int getWorldViewId() {
		// the top 12 bits of the hash hold the world view id; all ones means none
		int id = (int) ((getHash() >> 52) & 4095L);
		// For example, `getHash()` equal to `3L << 52` gives 3. The mask leaves only 12 bits, so
		// the signed shift cannot make the id negative before this check.
		if (id == 4095) {
			id = -1;
		}

		return id;
	}

	public void setRenderable(Renderable value) {
		renderable = value;
	}

	public ModelDefaults getModel() {
		// Returns null when there is no renderable. A renderable that is itself a `ModelDefaults`
		// is used directly; any other asks its renderable for the model.
		Renderable current = getRenderable();
		if (current == null) {
			return null;
		} else if (current instanceof ModelDefaults) {
			return (ModelDefaults) current;
		} else {
			return current.getModel();
		}
	}

	@Override
	public long getHash() {
		return hash * 9217623431926299727L;
	}

	@Override
	public Shape getConvexHull() {
		ModelDefaults model = getModel();
		// Returns null when there is no model. Height 0 and `getZ()` go to the hull computation
		// along with the world view and x, y.
		return model == null ? null : model.computeConvexHull(getWorldView(), getX(), getY(), 0, getZ());
	}

	@Override
	public int getPlane() {
		return plane;
	}

	SceneObject() {
	}
}
