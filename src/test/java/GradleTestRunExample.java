// Stands in for Gradle, since no Gradle distribution can be had here: it drives the logger
// with Gradle's own test classes, as a Test task does for one suite with two tests.
import static org.gradle.api.tasks.testing.TestOutputEvent.Destination.StdErr;
import static org.gradle.api.tasks.testing.TestOutputEvent.Destination.StdOut;
import static org.gradle.api.tasks.testing.TestResult.ResultType.FAILURE;
import static org.gradle.api.tasks.testing.TestResult.ResultType.SUCCESS;

import java.util.Collections;

import org.gradle.api.internal.tasks.testing.DefaultTestClassDescriptor;
import org.gradle.api.internal.tasks.testing.DefaultTestFailure;
import org.gradle.api.internal.tasks.testing.DefaultTestMethodDescriptor;
import org.gradle.api.internal.tasks.testing.DefaultTestOutputEvent;
import org.gradle.api.internal.tasks.testing.results.DefaultTestResult;
import org.gradle.api.tasks.testing.TestFailure;

public class GradleTestRunExample {
  public static void main(final String[] args) {
    TestEventLogger logger = new TestEventLogger();
    // Ids only need to differ among descriptors; both method descriptors carry the class name
    // CalculatorTest, so each of their descriptor elements shows className='CalculatorTest'.
    DefaultTestClassDescriptor suite = new DefaultTestClassDescriptor(1, "CalculatorTest");
    DefaultTestMethodDescriptor adds = new DefaultTestMethodDescriptor(2, "CalculatorTest", "adds");
    DefaultTestMethodDescriptor divides =
        new DefaultTestMethodDescriptor(3, "CalculatorTest", "divides");
    // One failure is shared by the failing test and the suite, so both result elements carry the
    // same exception text, with its angle brackets escaped by the builder.
    TestFailure failure = DefaultTestFailure.fromTestFrameworkFailure(
        new AssertionError("expected:<2> but was:<3>"), Collections.emptyList());

    // Calls follow a Test task's order: suite start, then start, output and end for each test,
    // then suite end; the logger only prints, so this is simply the order of the printed events.
    logger.beforeSuite(suite);
    logger.beforeTest(adds);
    logger.onOutput(adds, new DefaultTestOutputEvent(StdOut, "1 + 1 = 2"));
    // Arguments are result type, start and end time, then test, success and failure counts; adds
    // runs from 100 to 120.
    logger.afterTest(adds, new DefaultTestResult(SUCCESS, 100, 120, 1, 1, 0,
        Collections.emptyList()));
    logger.beforeTest(divides);
    logger.onOutput(divides, new DefaultTestOutputEvent(StdErr, "6 / 2 gave 3"));
    logger.afterTest(divides, new DefaultTestResult(FAILURE, 120, 150, 1, 0, 1,
        Collections.singletonList(failure)));
    // The suite result spans both tests, 100 to 150, with 2 tests, 1 passed and 1 failed.
    logger.afterSuite(suite, new DefaultTestResult(FAILURE, 100, 150, 2, 1, 1,
        Collections.singletonList(failure)));
  }
}
