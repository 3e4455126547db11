package unnamed;

import java.util.concurrent.Callable;

/** The background job of an AsyncLoader: runs its Transformer over its buffer and returns the output. */
public class SolveTask implements Callable<BaseBuffer> {
	/** The world view and tile an animation is being advanced in, set between begin and end. */
	static final SceneContext sceneContext = new SceneContext();

	final BaseBuffer buffer;
	final Transformer source;

	SolveTask(AsyncLoader loader, BaseBuffer buffer, Transformer source) {
		this.buffer = buffer;
		this.source = source;
	}

	@Override
	public BaseBuffer call() {
		return source.transform(buffer);
	}

	static final class SceneContext {
		DefinitionStore worldView;
		int x;
		int y;
		boolean flag;

		void begin(DefinitionStore worldView, int x, int y, boolean flag, int guard) {
			this.worldView = worldView;
			this.x = x;
			this.y = y;
			this.flag = flag;
		}

		void end(int guard) {
			this.worldView = null;
		}
	}
}
