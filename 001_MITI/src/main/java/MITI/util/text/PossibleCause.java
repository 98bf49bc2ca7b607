package MITI.util.text;

/**
 * A possible cause of a message. The catalogs declare the type in their constructors and pass
 * null for it.
 */
public class PossibleCause{
}
