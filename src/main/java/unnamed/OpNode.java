package unnamed;

import java.util.List;

/** One op slot of an OpTable: base text, conditional options (OpOption) and child ops. */
public class OpNode {
	String text;
	List options;
	OpTable subOps;

	OpNode(String text) {
		this.text = text;
	}
}
