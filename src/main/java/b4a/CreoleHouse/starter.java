package b4a.CreoleHouse;

/**
 * The starter service. It has no code of its own: the modules only declare a field of its type.
 */
public class starter {
}
