package b4a.CreoleHouse;

/** The B4XCollections module: the modules only declare a field of its type. */
public class b4xcollections {
}
