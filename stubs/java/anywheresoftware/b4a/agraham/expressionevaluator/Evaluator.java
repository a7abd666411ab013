// Stand-in for the Evaluator library: evaluates an arithmetic expression with exp4j; a bad one gives 0 and sets ErrorFlag and Error.
package anywheresoftware.b4a.agraham.expressionevaluator;

import net.objecthunter.exp4j.ExpressionBuilder;

public class Evaluator {
	private boolean errorFlag;
	private String error = "";

	public void Initialize() {
		errorFlag = false;
		error = "";
	}
	public double Evaluate(String expression) {
		try {
			errorFlag = false;
			error = "";
			return new ExpressionBuilder(expression).build().evaluate();
		} catch (RuntimeException e) {
			errorFlag = true;
			error = String.valueOf(e.getMessage());
			return 0;
		}
	}
	public boolean getErrorFlag() {
		return errorFlag;
	}
	public String getError() {
		return error;
	}
}
