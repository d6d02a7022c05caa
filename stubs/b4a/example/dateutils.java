// Stand-in for B4A's DateUtils library (b4a.example.dateutils): the app only declares fields of this
// type and calls none of its members.
package b4a.example;

/**
 * Empty body, unlike the B4A DateUtils module, which has date and period helpers.
 */
public class dateutils {
}
