package unnamed;

/** Turns an input buffer into a new output buffer; the four names are one operation. */
public interface Transformer {
	BaseBuffer transform(BaseBuffer input);

	BaseBuffer apply(BaseBuffer input);

	BaseBuffer compute(BaseBuffer input);

	BaseBuffer solve(BaseBuffer input);
}
