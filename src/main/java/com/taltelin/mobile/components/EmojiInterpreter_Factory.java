/*
 * Supplies EmojiInterpreter instances for Dagger from a TaltelinContext provider. Each get()
 * builds a new interpreter, and because that constructor opens and parses the emoji map resource,
 * every call repeats that work.
 */
package com.taltelin.mobile.components;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmojiInterpreter_Factory implements Factory<EmojiInterpreter> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  public EmojiInterpreter_Factory(Provider<TaltelinContext> taltelinContextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public EmojiInterpreter get() {
    // The context is resolved again on each call rather than being held by the factory.
    return newInstance(taltelinContextProvider.get());
  }

  public static EmojiInterpreter_Factory create(Provider<TaltelinContext> taltelinContextProvider) {
    return new EmojiInterpreter_Factory(taltelinContextProvider);
  }

  public static EmojiInterpreter newInstance(TaltelinContext taltelinContext) {
    return new EmojiInterpreter(taltelinContext);
  }
}
