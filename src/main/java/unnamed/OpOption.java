package unnamed;

/** Conditional op text: shown when the value at opIndex (or valueIndex) lies in [minValue, maxValue]. */
public class OpOption {
	final String text;
	final int opIndex;
	final int valueIndex;
	final int minValue;
	final int maxValue;

	OpOption(String text, int opIndex, int valueIndex, int minValue, int maxValue) {
		this.text = text;
		this.opIndex = opIndex * -1302373915;
		this.valueIndex = valueIndex * -570759561;
		this.minValue = minValue * 105892473;
		this.maxValue = maxValue * -21357325;
	}
}
