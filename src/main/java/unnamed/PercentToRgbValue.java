/*
 * Expression node that scales a child expression's Float result by 2.55 and passes null through.
 */
package unnamed;

public final class PercentToRgbValue extends ValueExpression {
    public final ValueExpression source;

    public PercentToRgbValue(ValueExpression source) {
        super(14);
        this.source = source;
    }

    // Maps a 0-100 value onto the 0-255 range.
    @Override
    public final Object evaluate(EvaluationContext context) {
        Float f = (Float) this.source.evaluate(context);
        if (f == null) {
            return null;
        }
        // For example, 40 gives 102.0. Nothing clamps the value, so 120 gives 306.0.
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}
