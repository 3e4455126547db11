package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A set of world views; it creates them and keeps the one it last laid out. */
public class WorldViewSet implements Iterable<DefinitionStore> {
	final List<DefinitionStore> views = new ArrayList<>();
	DefinitionStore worldView;
	int width;
	int height;

	void resize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** A new view of size by size tiles based at tile (x, y), added to this set. */
	DefinitionStore createWorldView(int id, int size, int x, int y, Mode mode, int guard) {
		DefinitionStore view = new DefinitionStore(id, size, size);
		view.baseX = x;
		view.baseY = y;
		views.add(view);
		return view;
	}

	@Override
	public Iterator<DefinitionStore> iterator() {
		return views.iterator();
	}
}
