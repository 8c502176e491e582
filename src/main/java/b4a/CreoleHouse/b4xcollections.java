package b4a.CreoleHouse;

/**
 * The B4XCollections code module. Nothing here calls it: the modules only declare a field of its type.
 */
public class b4xcollections {
}
