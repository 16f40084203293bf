/*
 * View model for settings that receives a LogoutUseCase, passes it to BaseViewModel, keeps it in a
 * field and creates its own Settings instance; it declares no methods.
 */
package com.drarilix.ade.features.settings;

import usecase.LogoutUseCase;

import viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends BaseViewModel {
    private final LogoutUseCase logoutUseCase;

    private final Settings settings;

    public SettingsViewModel(final LogoutUseCase logoutUseCase) {
        super(logoutUseCase);
        // The null check runs only after super has already received the argument.
        Intrinsics.checkNotNullParameter(logoutUseCase, "logoutUseCase");
        this.logoutUseCase = logoutUseCase;
        this.settings = new Settings();
    }


}
