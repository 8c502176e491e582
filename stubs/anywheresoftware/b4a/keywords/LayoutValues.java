// Stand-in for the B4A core runtime's LayoutValues: the designer scripts here read nothing from it.
package anywheresoftware.b4a.keywords;

/**
 * Empty here, unlike B4A's LayoutValues, which holds Width, Height and Scale.
 */
public class LayoutValues {
}
