/*
 * Smallest form of the solver row that ActionDispatcher(Row) keeps in its data slot.
 */
package solver;

public class Row {
}
