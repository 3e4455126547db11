package unnamed;

/** An npc type; definitionId is stored times -448320307 and read times -1341349883. */
public class NpcDefinition {
	int definitionId;
}
