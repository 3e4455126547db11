package unnamed;

/** A look that changes a component's model: its key (stored times -3451060772769521759L), and whether it turns type 6 into 3. */
public class ModelVariant {
	boolean overrideType;
	long variantKey;
}
