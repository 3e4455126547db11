package unnamed;

/** An item type's extra model lighting (stored times -231506485 and 1788410553). */
public class ItemDefinition {
	int ambient;
	int contrast;
}
