package com.k2.consolelauncher.core.presentation.report

import com.k2.consolelauncher.core.domain.ProblemReports
import com.k2.consolelauncher.core.domain.ReportFlow
import unnamed.ViewModelBase
import unnamed.ViewModelScopes

class ReportViewModel(val reports: ProblemReports) : ViewModelBase() {
    /**
     * Built once per view model, using the scope obtained for this instance.
     */
    val reportFlow = ReportFlow(reports, ViewModelScopes.scopeOf(this))
}
