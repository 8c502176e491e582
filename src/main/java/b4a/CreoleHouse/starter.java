package b4a.CreoleHouse;

/** The starter service: the modules only declare a field of its type. */
public class starter {
}
