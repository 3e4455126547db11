package unnamed;

/** Something with a count (stored times 1227102293; read times -1672993539). */
public class CountSource {
	int count;
}
