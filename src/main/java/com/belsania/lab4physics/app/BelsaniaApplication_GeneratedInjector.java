package com.belsania.lab4physics.app;

/**
 * Generated component used to inject dependencies into {@link BelsaniaApplication}.
 */
public interface BelsaniaApplication_GeneratedInjector {
  /**
   * Injects dependencies into the {@link BelsaniaApplication}.
   */
  void injectBelsaniaApplication(BelsaniaApplication belsaniaApplication);
}
