package unnamed;

/** A script value's base type: 0 object, 1 long, 3 int (typeId stored as id * 259279365). */
public class VarType {
   int typeId;
}
