// Stand-in for voyager-koin (cafe.adriel.voyager:voyager-koin; the only served build, 1.1.0-beta02,
// needs koin-compose 1.x internals that Koin 4 lacks): koinScreenModel resolves the screen model
// from Koin and keeps it in Voyager's ScreenModelStore for the life of the screen.
package cafe.adriel.voyager.koin

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import org.koin.compose.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Composable
inline fun <reified T : ScreenModel> Screen.koinScreenModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): T {
    val koin = getKoin()
    return rememberScreenModel(tag = qualifier?.value) { koin.get<T>(qualifier, parameters) }
}
