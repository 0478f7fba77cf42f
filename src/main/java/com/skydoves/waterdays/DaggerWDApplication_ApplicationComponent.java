/*
 * Wires the application's object graph, with the Builder supplying the ApplicationModule.
 * initialize then builds three memoizing providers for the shared services PreferenceManager,
 * SqliteManager and AlarmUtils, and one members injector per injectable screen, presenter or
 * utility. Each inject overload hands its target to the matching injector, which fills the
 * target's fields from those providers. Because the providers are wrapped in DoubleCheck, every
 * injector that asks for SqliteManager, for example, receives the same instance for the life of
 * this component. The call order is builder(), then applicationModule(...), then build(), and only
 * after that any inject call.
 */
package com.skydoves.waterdays;

import com.skydoves.waterdays.alarm.AlarmScreenPresenter;
import com.skydoves.waterdays.alarm.AlarmScreenPresenter_MembersInjector;
import com.skydoves.waterdays.intro.StartActivity;
import com.skydoves.waterdays.intro.StartActivity_MembersInjector;
import com.skydoves.waterdays.main.MainPresenter;
import com.skydoves.waterdays.main.MainPresenter_MembersInjector;
import com.skydoves.waterdays.main.alarm.AlarmFragment;
import com.skydoves.waterdays.main.alarm.AlarmFragment_MembersInjector;
import com.skydoves.waterdays.main.alarm.MakeAlarmPresenter;
import com.skydoves.waterdays.main.alarm.MakeAlarmPresenter_MembersInjector;
import com.skydoves.waterdays.main.record.DailyFragment;
import com.skydoves.waterdays.main.record.DailyFragment_MembersInjector;
import com.skydoves.waterdays.main.setting.SetGoalPresenter;
import com.skydoves.waterdays.main.setting.SetGoalPresenter_MembersInjector;
import com.skydoves.waterdays.main.setting.SetLocalPresenter;
import com.skydoves.waterdays.main.setting.SetLocalPresenter_MembersInjector;
import com.skydoves.waterdays.main.statistic.ChartFragment;
import com.skydoves.waterdays.main.statistic.ChartFragment_MembersInjector;
import com.skydoves.waterdays.main.today.MainWaterFragment;
import com.skydoves.waterdays.main.today.MainWaterFragment_MembersInjector;
import com.skydoves.waterdays.main.today.SelectDrinkPresenter;
import com.skydoves.waterdays.main.today.SelectDrinkPresenter_MembersInjector;
import com.skydoves.waterdays.persistence.preference.PreferenceManager;
import com.skydoves.waterdays.persistence.sqlite.SqliteManager;
import com.skydoves.waterdays.settings.SetBubbleColorActivity;
import com.skydoves.waterdays.settings.SetBubbleColorActivity_MembersInjector;
import com.skydoves.waterdays.utils.AlarmUtils;
import com.skydoves.waterdays.utils.AlarmUtils_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWDApplication_ApplicationComponent implements WDApplication.ApplicationComponent {
  /**
   * Shared by the injectors for StartActivity, SetGoalPresenter, SetLocalPresenter,
   * AlarmScreenPresenter, MakeAlarmPresenter, MainPresenter, MainWaterFragment and
   * SetBubbleColorActivity.
   */
  private Provider<PreferenceManager> providePreferenceManager$app_releaseProvider;

  /**
   * Shared by the injectors that need database access, among them AlarmUtils itself through
   * alarmUtilsMembersInjector.
   */
  private Provider<SqliteManager> provideSqliteManager$app_releaseProvider;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  private MembersInjector<SetGoalPresenter> setGoalPresenterMembersInjector;

  private MembersInjector<SetLocalPresenter> setLocalPresenterMembersInjector;

  private MembersInjector<AlarmScreenPresenter> alarmScreenPresenterMembersInjector;

  private MembersInjector<MakeAlarmPresenter> makeAlarmPresenterMembersInjector;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  /**
   * Only alarmFragmentMembersInjector consumes this provider, so it only has to be assigned before
   * that injector is built.
   */
  private Provider<AlarmUtils> provideAlarmUtils$app_releaseProvider;

  private MembersInjector<AlarmFragment> alarmFragmentMembersInjector;

  private MembersInjector<AlarmUtils> alarmUtilsMembersInjector;

  private MembersInjector<ChartFragment> chartFragmentMembersInjector;

  private MembersInjector<MainWaterFragment> mainWaterFragmentMembersInjector;

  private MembersInjector<DailyFragment> dailyFragmentMembersInjector;

  private MembersInjector<SelectDrinkPresenter> selectDrinkPresenterMembersInjector;

  private MembersInjector<SetBubbleColorActivity> setBubbleColorActivityMembersInjector;

  /**
   * Private, so only Builder.build reaches it, and build has already ensured that builder.module
   * is non-null.
   */
  private DaggerWDApplication_ApplicationComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }



  /**
   * Each create call captures the provider reference current at that moment, so providers must be
   * assigned before any injector that uses them. Reordering the steps so that an injector is built
   * first would hand it a null provider, which would only fail later, when inject runs.
   */
  private void initialize(final Builder builder) {  
    
  
    // DoubleCheck wraps the plain factory, whose get calls the module every time. The wrapper
    // creates the instance on the first get and returns that same cached instance afterward.
    this.providePreferenceManager$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferenceManager$app_releaseFactory.create(builder.module));
    
    this.provideSqliteManager$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideSqliteManager$app_releaseFactory.create(builder.module));
    
    // Arguments follow each injector's create signature: here preference first, then sqlite.
    this.startActivityMembersInjector = StartActivity_MembersInjector.create(providePreferenceManager$app_releaseProvider, provideSqliteManager$app_releaseProvider);
    
    this.setGoalPresenterMembersInjector = SetGoalPresenter_MembersInjector.create(providePreferenceManager$app_releaseProvider);
    
    this.setLocalPresenterMembersInjector = SetLocalPresenter_MembersInjector.create(providePreferenceManager$app_releaseProvider);
    
    // The order is reversed here (sqlite, then preference) to match
    // AlarmScreenPresenter_MembersInjector.create. Swapping the arguments would not compile,
    // because the Provider type arguments differ.
    this.alarmScreenPresenterMembersInjector = AlarmScreenPresenter_MembersInjector.create(provideSqliteManager$app_releaseProvider, providePreferenceManager$app_releaseProvider);
    
    this.makeAlarmPresenterMembersInjector = MakeAlarmPresenter_MembersInjector.create(providePreferenceManager$app_releaseProvider, provideSqliteManager$app_releaseProvider);
    
    this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create(providePreferenceManager$app_releaseProvider, provideSqliteManager$app_releaseProvider);
    
    // Assigned late, but still ahead of its only consumer on the next line.
    this.provideAlarmUtils$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideAlarmUtils$app_releaseFactory.create(builder.module));
    
    this.alarmFragmentMembersInjector = AlarmFragment_MembersInjector.create(provideSqliteManager$app_releaseProvider, provideAlarmUtils$app_releaseProvider);
    
    // An AlarmUtils obtained from provideAlarmUtils does not pass through this injector, because
    // the factory only calls the module. Only objects handed to inject(AlarmUtils) get their
    // SqliteManager this way.
    this.alarmUtilsMembersInjector = AlarmUtils_MembersInjector.create(provideSqliteManager$app_releaseProvider);
    
    this.chartFragmentMembersInjector = ChartFragment_MembersInjector.create(provideSqliteManager$app_releaseProvider);
    
    this.mainWaterFragmentMembersInjector = MainWaterFragment_MembersInjector.create(providePreferenceManager$app_releaseProvider, provideSqliteManager$app_releaseProvider);
    
    this.dailyFragmentMembersInjector = DailyFragment_MembersInjector.create(provideSqliteManager$app_releaseProvider);
    
    this.selectDrinkPresenterMembersInjector = SelectDrinkPresenter_MembersInjector.create(provideSqliteManager$app_releaseProvider);
    
    this.setBubbleColorActivityMembersInjector = SetBubbleColorActivity_MembersInjector.create(providePreferenceManager$app_releaseProvider);
  }



  /**
   * Each inject overload fills the fields of an object the caller has already constructed, in
   * place, using the injector built in initialize. Nothing is created or returned.
   */
  @Override
  public void inject(StartActivity startActivity) {  
    startActivityMembersInjector.injectMembers(startActivity);
  }



  @Override
  public void inject(SetGoalPresenter setGoalPresenter) {  
    setGoalPresenterMembersInjector.injectMembers(setGoalPresenter);
  }



  @Override
  public void inject(SetLocalPresenter setLocalPresenter) {  
    setLocalPresenterMembersInjector.injectMembers(setLocalPresenter);
  }



  @Override
  public void inject(AlarmScreenPresenter alarmScreenPresenter) {  
    alarmScreenPresenterMembersInjector.injectMembers(alarmScreenPresenter);
  }



  @Override
  public void inject(MakeAlarmPresenter makeAlarmPresenter) {  
    makeAlarmPresenterMembersInjector.injectMembers(makeAlarmPresenter);
  }



  @Override
  public void inject(MainPresenter mainPresenter) {  
    mainPresenterMembersInjector.injectMembers(mainPresenter);
  }



  @Override
  public void inject(AlarmFragment alarmFragment) {  
    alarmFragmentMembersInjector.injectMembers(alarmFragment);
  }



  /**
   * Gives AlarmUtils its SqliteManager. Callers that build their own AlarmUtils must call this
   * before using database features.
   */
  @Override
  public void inject(AlarmUtils alarmUtils) {  
    alarmUtilsMembersInjector.injectMembers(alarmUtils);
  }



  @Override
  public void inject(ChartFragment chartFragment) {  
    chartFragmentMembersInjector.injectMembers(chartFragment);
  }



  @Override
  public void inject(MainWaterFragment mainWaterFragment) {  
    mainWaterFragmentMembersInjector.injectMembers(mainWaterFragment);
  }



  @Override
  public void inject(DailyFragment dailyFragment) {  
    dailyFragmentMembersInjector.injectMembers(dailyFragment);
  }



  @Override
  public void inject(SelectDrinkPresenter selectDrinkPresenter) {  
    selectDrinkPresenterMembersInjector.injectMembers(selectDrinkPresenter);
  }



  @Override
  public void inject(SetBubbleColorActivity setBubbleColorActivity) {  
    setBubbleColorActivityMembersInjector.injectMembers(setBubbleColorActivity);
  }

  /**
   * Holds the single required module until build creates the component.
   */
  public static final class Builder {
    private ApplicationModule module;

    private Builder() {  
    }

    /**
     * If applicationModule was never called, build throws an IllegalStateException naming the
     * module's canonical class, so builder().build() alone fails.
     */
    public WDApplication.ApplicationComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWDApplication_ApplicationComponent(this);
    }



    /**
     * checkNotNull rejects a null module right here with a NullPointerException, so build's null
     * check only catches the case where this method was never called. Returning this allows
     * builder().applicationModule(m).build().
     */
    public Builder applicationModule(ApplicationModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
