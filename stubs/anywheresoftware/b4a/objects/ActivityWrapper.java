// Stand-in for the B4A runtime, written from this project's calls only.
package anywheresoftware.b4a.objects;

/** The activity's root layout, an absolute layout like a panel's. */
public class ActivityWrapper extends PanelWrapper {
}
