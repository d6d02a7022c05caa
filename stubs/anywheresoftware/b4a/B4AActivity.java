// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a): the B4AActivity interface
// that generated activities implement to receive menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
