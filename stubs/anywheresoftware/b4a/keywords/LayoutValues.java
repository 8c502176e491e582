// Stand-in for the B4A core runtime's LayoutValues: the screen variant a layout was made for.
// The designer scripts here take it but read nothing from it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
