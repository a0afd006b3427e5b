/*
 * Declares a subscriber that is both an Observer and a Subscription, with getters for received
 * values, errors, completion count and the last thread used. Most methods, the assert, await,
 * requestMore and withScheduler ones, return the same interface type, so several checks can be
 * chained in one expression. The rest return counts, lists, a thread, a flag or nothing.
 */
package rx.subscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Producer;
import rx.Subscription;
import rx.functions.Action0;

public abstract interface AssertableSubscriber<T> extends Observer<T>, Subscription
{
  public abstract AssertableSubscriber<T> assertCompleted();
  
  public abstract AssertableSubscriber<T> assertError(Throwable error);
  
  public abstract AssertableSubscriber<T> assertErrorOfType(Class<? extends Throwable> errorClass);
  
  public abstract AssertableSubscriber<T> assertFailure(Class<? extends Throwable> errorClass, T... values);
  
  public abstract AssertableSubscriber<T> assertFailureWithMessage(Class<? extends Throwable> errorClass, String message, T... values);
  
  public abstract AssertableSubscriber<T> assertNoErrors();
  
  public abstract AssertableSubscriber<T> assertNoTerminalEvent();
  
  public abstract AssertableSubscriber<T> assertNoValues();
  
  public abstract AssertableSubscriber<T> assertNotCompleted();
  
  public abstract AssertableSubscriber<T> assertReceivedValues(List<T> values);
  
  public abstract AssertableSubscriber<T> assertResult(T... values);
  
  public abstract AssertableSubscriber<T> assertTerminalEvent();
  
  public abstract AssertableSubscriber<T> assertUnsubscribed();
  
  public abstract AssertableSubscriber<T> assertValue(T value);
  
  public abstract AssertableSubscriber<T> assertValueCount(int count);
  
  public abstract AssertableSubscriber<T> assertValues(T... values);
  
  /**
   * Taking first apart from the varargs rest means every call names at least one value.
   */
  public abstract AssertableSubscriber<T> assertValuesOf(T first, T... rest);
  
  public abstract AssertableSubscriber<T> awaitDone(long timeout, TimeUnit unit);
  
  public abstract AssertableSubscriber<T> awaitTerminalEvent();
  
  public abstract AssertableSubscriber<T> awaitTerminalEventFor(long timeout, TimeUnit unit);
  
  public abstract AssertableSubscriber<T> awaitValueCountFor(int count, long timeout, TimeUnit unit);
  
  public abstract int getCompletionCount();
  
  public abstract Thread getLastThread();
  
  public abstract List<Throwable> getOnErrorEvents();
  
  public abstract int getValueCount();
  
  public abstract List<T> getValues();
  
  @Override
  public abstract boolean isUnsubscribed();
  
  public abstract void onStart();
  
  /**
   * requestMore returns the subscriber for chaining, unlike onStart and setProducer, which return
   * void.
   */
  public abstract AssertableSubscriber<T> requestMore(long amount);
  
  public abstract void setProducer(Producer producer);
  
  @Override
  public abstract void unsubscribe();
  
  public abstract AssertableSubscriber<T> withScheduler(Action0 scheduler);
}
