/*
 * Single process-wide bus: sendEvent emits true and updateBadge emits false through one
 * PublishSubject. Only subscribers present at emission time receive a value.
 */
package com.skydoves.waterdays.main;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxUpdateMainEvent {

  private PublishSubject<Boolean> subject = PublishSubject.create();

  private static RxUpdateMainEvent instance = null;

  private RxUpdateMainEvent() {

  }

  public static RxUpdateMainEvent getInstance() {
    if (instance == null) {
      instance = new RxUpdateMainEvent();
    }
    return instance;
  }

  /**
   * Returns the subject typed as Observable, so callers see only the subscribe side.
   */
  public Observable<Boolean> getObservable() {
    return subject;
  }

  public void sendEvent() {
    subject.onNext(true);
  }

  public void updateBadge() {
    subject.onNext(false);
  }
}
