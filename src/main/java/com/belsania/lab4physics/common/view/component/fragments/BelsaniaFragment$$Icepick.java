package com.belsania.lab4physics.common.view.component.fragments;

import icepick.Injector;

/**
 * State helper of {@link BelsaniaFragment} (base of the helpers of its subclasses). BelsaniaFragment
 * itself keeps no saved fields.
 */
public class BelsaniaFragment$$Icepick<T extends BelsaniaFragment> extends Injector.Object<T> {
}
