import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;
import groovy.xml.MarkupBuilder;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.tasks.testing.TestDescriptor;
import org.gradle.api.tasks.testing.TestOutputEvent;
import org.gradle.api.tasks.testing.TestResult;
import org.gradle.internal.classpath.InstrumentableClosure;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.InstrumentedClosuresHelper;
import org.gradle.internal.classpath.InstrumentedGroovyMetaClassHelper;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;

public final class TestEventLogger$_logTestEvent_closure1$_closure4 extends Closure
    implements GeneratedClosure, InstrumentableClosure, ScriptOrigin {
  public String getOriginalClassName() {
    return __originalClassName;
  }

  public String getContentHash() {
    return __signature;
  }

  private static final String __originalClassName = "TestEventLogger$_logTestEvent_closure1$_closure4";

  private static final String __signature = "44dbc6f7e9bdecb6b23c8ce9141929c2";

  public TestEventLogger$_logTestEvent_closure1$_closure4(
      final Object _outerInstance,
      final Object _thisObject,
      final Reference testDescriptor,
      final Reference xml,
      final Reference testEvent,
      final Reference testResult) {
    super(_outerInstance, _thisObject);
    $getCallSiteArray();
    this.testDescriptor = testDescriptor;
    this.xml = xml;
    this.testEvent = testEvent;
    this.testResult = testResult;
  }

  public Object doCall$original(final Object it) throws Throwable {
    CallSite[] sites = $getCallSiteArray();
    if (ScriptBytecodeAdapter.compareNotEqual(this.testDescriptor.get(), null)) {
      sites[0].callCurrent(this, this.xml.get(), this.testDescriptor.get());
    }

    if (ScriptBytecodeAdapter.compareNotEqual(this.testEvent.get(), null)) {
      sites[1].callCurrent(this, this.xml.get(), this.testEvent.get());
    }

    if (ScriptBytecodeAdapter.compareNotEqual(this.testResult.get(), null)) {
      return sites[2].callCurrent(this, this.xml.get(), this.testResult.get());
    } else {
      return null;
    }
  }

  public Object doCall(final Object it) throws Throwable {
    InstrumentedClosuresHelper.enterInstrumentedClosure(this);
    try {
      return doCall$original(it);
    } finally {
      InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
    }
  }

  @Generated
  public TestDescriptor getTestDescriptor() throws Throwable {
    $getCallSiteArray();
    return (TestDescriptor) ScriptBytecodeAdapter.castToType(
        this.testDescriptor.get(), TestDescriptor.class);
  }

  @Generated
  public MarkupBuilder getXml() throws Throwable {
    $getCallSiteArray();
    return (MarkupBuilder) ScriptBytecodeAdapter.castToType(this.xml.get(), MarkupBuilder.class);
  }

  @Generated
  public TestOutputEvent getTestEvent() throws Throwable {
    $getCallSiteArray();
    return (TestOutputEvent) ScriptBytecodeAdapter.castToType(
        this.testEvent.get(), TestOutputEvent.class);
  }

  @Generated
  public TestResult getTestResult() throws Throwable {
    $getCallSiteArray();
    return (TestResult) ScriptBytecodeAdapter.castToType(this.testResult.get(), TestResult.class);
  }

  @Generated
  public Object doCall$original() throws Throwable {
    $getCallSiteArray();
    return this.doCall(null);
  }

  public Object doCall() throws Throwable {
    InstrumentedClosuresHelper.enterInstrumentedClosure(this);
    try {
      return doCall$original();
    } finally {
      InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
    }
  }

  private Reference testDescriptor;

  private Reference xml;

  private Reference testEvent;

  private Reference testResult;

  protected MetaClass $getStaticMetaClass() {
    if (this.getClass() != TestEventLogger$_logTestEvent_closure1$_closure4.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    }
    ClassInfo info = $staticClassInfo;
    if (info == null) {
      info = $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
    }
    return info.getMetaClass();
  }

  private static void $createCallSiteArray_1(final String[] names) {
    names[0] = "logTestDescriptor";
    names[1] = "logTestOutputEvent";
    names[2] = "logTestResult";
  }

  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[3];
    $createCallSiteArray_1(names);
    return new CallSiteArray(
        TestEventLogger$_logTestEvent_closure1$_closure4.class, names);
  }

  // Call sites are held softly and rebuilt once collected.
  private static CallSite[] $getCallSiteArray() {
    CallSiteArray array;
    if ($callSiteArray == null || (array = $callSiteArray.get()) == null) {
      array = $instrumentedCallSiteArray();
      $callSiteArray = new SoftReference<>(array);
    }
    return array.array;
  }

  private static CallSiteArray $instrumentedCallSiteArray() {
    CallSiteArray array = $createCallSiteArray();
    Instrumented.groovyCallSites(array, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
    return array;
  }

  private static ClassInfo $staticClassInfo;

  public static transient boolean __$stMC;

  private static SoftReference<CallSiteArray> $callSiteArray;

  private boolean isEffectivelyInstrumented;

  @Override
  public void setDelegate(Object delegate) {
    InstrumentedGroovyMetaClassHelper.addInvocationHooksInClosureDispatchObject(
        delegate,
            this.isEffectivelyInstrumented,
            BytecodeInterceptorFilter.INSTRUMENTATION_ONLY
    );
    super.setDelegate(delegate);
  }

  public void makeEffectivelyInstrumented() {
    this.isEffectivelyInstrumented = true;
    InstrumentedGroovyMetaClassHelper.addInvocationHooksToEffectivelyInstrumentClosure(
        this,
            BytecodeInterceptorFilter.INSTRUMENTATION_ONLY
    );
  }
}
