package talraRo;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class configPrint {

	/**
	 * Makes System.out print UTF-8 before anything is printed, since the JSON carries accented
	 * messages. It wraps the current System.out, so a caller that redirected it still gets the output.
	 */
	public void initValidacion() {
		System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
	}
}
