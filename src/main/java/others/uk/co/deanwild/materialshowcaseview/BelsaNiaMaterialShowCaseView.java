/*
 * Declares an empty public class with no fields or methods, only the implicit no-argument
 * constructor.
 */
package others.uk.co.deanwild.materialshowcaseview;

public class BelsaNiaMaterialShowCaseView {
}
