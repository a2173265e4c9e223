/*
 * Owns a ReportFlow built from the injected ProblemReports and this ViewModel's scope.
 */
package com.k2.consolelauncher.core.presentation.report

import com.k2.consolelauncher.core.domain.ProblemReports
import com.k2.consolelauncher.core.domain.ReportFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ReportViewModel(val reports: ProblemReports) : ViewModel() {
    /**
     * Coroutines launched in viewModelScope stop when the ViewModel is cleared.
     */
    val reportFlow = ReportFlow(reports, viewModelScope)
}
