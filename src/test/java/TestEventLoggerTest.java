/*
 * Checks the exact XML the logger prints for a test start, an output event and two test ends.
 * Before each test, System.out is swapped for an in-memory stream, and it is restored afterwards.
 * The captured text, normalized by logged, is compared against expected markup with single-quoted
 * attributes and two-space indentation.
 */
import static org.gradle.api.tasks.testing.TestOutputEvent.Destination.StdErr;
import static org.gradle.api.tasks.testing.TestResult.ResultType.FAILURE;
import static org.gradle.api.tasks.testing.TestResult.ResultType.SUCCESS;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.gradle.api.internal.tasks.testing.DefaultTestFailure;
import org.gradle.api.internal.tasks.testing.DefaultTestMethodDescriptor;
import org.gradle.api.internal.tasks.testing.DefaultTestOutputEvent;
import org.gradle.api.internal.tasks.testing.results.DefaultTestResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TestEventLoggerTest {
  private final TestEventLogger logger = new TestEventLogger();
  private final DefaultTestMethodDescriptor test = new DefaultTestMethodDescriptor(1, "Calc", "adds");
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private PrintStream systemOut;

  @Before
  public void captureOut() {
    systemOut = System.out;
    // Autoflush makes each println reach the byte buffer at once.
    System.setOut(new PrintStream(out, true));
  }

  @After
  public void restoreOut() {
    // Without this, later tests and the runner would keep writing into this test's buffer.
    System.setOut(systemOut);
  }

  private String logged() {
    // trim drops the newline println adds after the last event, and replacing the platform
    // separator lets the expected strings use \n on any system.
    return out.toString().trim().replace(System.lineSeparator(), "\n");
  }

  @Test
  public void testStartWritesOnlyTheDescriptor() {
    logger.beforeTest(test);
    assertEquals("<event type='beforeTest'>\n"
        + "  <descriptor name='adds' className='Calc' />\n</event>", logged());
  }

  @Test
  public void outputIsEscapedAndKeepsItsDestination() {
    logger.onOutput(test, new DefaultTestOutputEvent(StdErr, "a <&> b"));
    assertEquals("<event type='onOutput'>\n  <descriptor name='adds' className='Calc' />\n"
        + "  <output destination='StdErr'>a &lt;&amp;&gt; b</output>\n</event>", logged());
  }

  @Test
  public void testEndWritesTheResultWithItsException() {
    // Two events are printed back to back, so the expected text joins them with a newline; the
    // passing one has no exception and renders a self-closing result.
    logger.afterTest(test, new DefaultTestResult(FAILURE, 1, 2, 1, 0, 1, Collections.singletonList(
        DefaultTestFailure.fromTestFrameworkFailure(new AssertionError("boom"), null))));
    logger.afterTest(test, new DefaultTestResult(SUCCESS, 3, 4, 1, 1, 0, Collections.emptyList()));
    String descriptor = "  <descriptor name='adds' className='Calc' />\n";
    assertEquals("<event type='afterTest'>\n" + descriptor
        + "  <result resultType='FAILURE' startTime='1' endTime='2'>"
        + "java.lang.AssertionError: boom</result>\n</event>\n"
        + "<event type='afterTest'>\n" + descriptor
        + "  <result resultType='SUCCESS' startTime='3' endTime='4' />\n</event>", logged());
  }
}
