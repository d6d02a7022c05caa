package garletra.ristorandro;

/**
 * Module of the app named only as the type of unused holder fields in the other modules; it has no
 * members that any existing code uses.
 */
public class numinput {
}
