package unnamed;

/** Conditional op text: shown when the value that resolver resolverId reads (for 65535, the value at valueIndex) lies in [minValue, maxValue]. */
public class OpOption {
	final String text;
	final int resolverId;
	final int valueIndex;
	final int minValue;
	final int maxValue;

	OpOption(String text, int resolverId, int valueIndex, int minValue, int maxValue) {
		this.text = text;
		this.resolverId = resolverId * -1302373915;
		this.valueIndex = valueIndex * -570759561;
		this.minValue = minValue * 105892473;
		this.maxValue = maxValue * -21357325;
	}
}
