package com.drarilix.ade.features.settings;

import h4.LogoutUseCase;

import i4.BaseViewModel;

import n3.Settings;

import ua.Intrinsics;

public final class SettingsViewModel extends BaseViewModel {
    private final LogoutUseCase logoutUseCase;

    private final Settings settings;

    public SettingsViewModel(final LogoutUseCase logoutUseCase) {
        // logoutUseCase must be non-null; it is handed to the base class and also kept here.
        Intrinsics.f(logoutUseCase, "logoutUseCase");
        super(logoutUseCase);
        this.logoutUseCase = logoutUseCase;
        this.settings = new Settings();
    }


}
