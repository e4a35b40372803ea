/*
 * Turns each test lifecycle callback into one small XML event element and prints it to standard
 * output. Every listener method passes logTestEvent a type string plus the output event or result
 * that applies, with null for the rest. That method builds the element with a MarkupBuilder over a
 * StringWriter and hands the builder and arguments, in Reference holders, to a nested body. As the
 * tests show, that body writes the descriptor first and then an output or result element. No
 * fields are kept, so events may arrive in any order.
 */
import groovy.lang.Reference;
import groovy.xml.MarkupBuilder;

import java.io.StringWriter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.gradle.api.tasks.testing.TestDescriptor;
import org.gradle.api.tasks.testing.TestListener;
import org.gradle.api.tasks.testing.TestOutputEvent;
import org.gradle.api.tasks.testing.TestOutputListener;
import org.gradle.api.tasks.testing.TestResult;

public class TestEventLogger implements TestListener, TestOutputListener {
  public void beforeSuite(final TestDescriptor suite) {
    logTestEvent("beforeSuite", suite, null, null);
  }

  public void afterSuite(final TestDescriptor suite, final TestResult result) {
    logTestEvent("afterSuite", suite, null, result);
  }

  public void beforeTest(final TestDescriptor testDescriptor) {
    logTestEvent("beforeTest", testDescriptor, null, null);
  }

  public void afterTest(final TestDescriptor testDescriptor, final TestResult result) {
    logTestEvent("afterTest", testDescriptor, null, result);
  }

  public void onOutput(final TestDescriptor testDescriptor, final TestOutputEvent outputEvent) {
    logTestEvent("onOutput", testDescriptor, outputEvent, null);
  }

  public void logTestEvent(
      final String type,
      final TestDescriptor testDescriptor,
      final TestOutputEvent testEvent,
      final TestResult testResult) {
    // Buffering in a StringWriter lets the whole event, nested elements included, reach println as
    // one string once the builder finishes.
    StringWriter writer = new StringWriter();
    MarkupBuilder xml = new MarkupBuilder(writer);
    xml.invokeMethod("event", new Object[] {
        Collections.singletonMap("type", type),
        new TestEventLogger$_logTestEvent_closure1$_closure4(
            this, this, new Reference(testDescriptor), new Reference(xml),
            new Reference(testEvent), new Reference(testResult))});
    System.out.println(writer);
  }

  public void logTestDescriptor(final MarkupBuilder xml, final TestDescriptor testDescriptor) {
    // LinkedHashMap keeps insertion order, so name is written before className, as the tests
    // expect.
    Map<String, Object> attributes = new LinkedHashMap<>();
    attributes.put("name", testDescriptor.getName());
    attributes.put("className", testDescriptor.getClassName());
    xml.invokeMethod("descriptor", new Object[] {attributes});
  }

  public void logTestOutputEvent(final MarkupBuilder xml, final TestOutputEvent testEvent) {
    xml.invokeMethod("output", new Object[] {
        Collections.singletonMap("destination", testEvent.getDestination()), testEvent.getMessage()});
  }

  public void logTestResult(final MarkupBuilder xml, final TestResult testResult) {
    Map<String, Object> attributes = new LinkedHashMap<>();
    attributes.put("resultType", testResult.getResultType());
    attributes.put("startTime", testResult.getStartTime());
    attributes.put("endTime", testResult.getEndTime());
    Throwable exception = testResult.getException();
    // A null text renders a self-closing element, as for a passing test; otherwise the text is the
    // exception's toString, such as java.lang.AssertionError: boom.
    xml.invokeMethod("result", new Object[] {
        attributes, exception == null ? null : exception.toString()});
  }
}
