/*
 * Moves a progress value from 0 to 100 in a loop that ticks about every 100 ms. Callers publish
 * ProgressSample targets, a progress value and the System.nanoTime by which it should be reached,
 * into realProgress or hopeProgress. Each tick advances progress by speed times elapsed
 * milliseconds, then recomputes speed from the gap to a target and the time left. A usable real
 * sample wins over a hoped one; with neither, speed decays. startTime is set when updateProgress
 * starts, so setRealProgress and elapsedTime report times relative to that start.
 */
package unnamed

import kotlin.math.exp
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/**
 * 智能进度计时器，根据真实进度与预估进度动态调整进度条的前进速度
 *
 * @property startTime 开始时间，由 [System.nanoTime] 计算得出
 * @property logger 日志工具，输出各种计算过程
 */
public class SmartProgressTracker {


    /**
     * 进度条流，用于实时记录并提供进度信息，取值范围为 0.0 .. 100.0
     */
    public val progress: MutableStateFlow<Double> = MutableStateFlow(0.0)
    /**
     * Zero until updateProgress runs.
     */
    private var startTime: Long = 0L
    private val logger = createWithTags(singletonSet("SmartProgressTool"), this)
    /**
     * Null means no sample; hopeProgress has no setter here, so callers write that flow directly.
     */
    public val realProgress = MutableStateFlow<ProgressSample?>(null)
    public val hopeProgress = MutableStateFlow<ProgressSample?>(null)

    // 配置参数
    private val minSpeed = 0.0001f // 最小进度速度（每毫秒）
    private val maxSpeedStep = 0.02f // 速度上限的基准值（每毫秒）
    private val decayFactor = 0.8f // 减速时的衰减系数
    private var speed = 0f // 当前进度速度（每毫秒）
    private val updateIntervalMs = 100L // 更新间隔（0.1秒）


    public suspend fun CoroutineScope.updateProgress() {
        startTime = System.nanoTime()
        progress.value = 0.0
        var previousTime = System.nanoTime()
        while (isActive && progress.value < 100.0) {
            ensureActive()

            // 计算时间差（纳秒）
            val currentTime = System.nanoTime()
            // The difference is in nanoseconds; dividing by 1_000_000 on the next line gives
            // milliseconds, matching speed per ms.
            val elapsedMicros = (currentTime - previousTime).coerceAtLeast(0)
            previousTime = currentTime
            var current = progress.value + speed * elapsedMicros / 1000000
            // Clamping to 100 is what ends the loop.
            progress.value = current.coerceIn(0.0, 100.0)
            val progressValue = progress.value

            // 获取剩余时间和进度缺口
            val real = realProgress.value
            val hope = hopeProgress.value
            // Negative once the sample's time has passed; the speed formulas then use 200 ms
            // instead.
            val realTimeRemaining = real?.let { it.nanoTime - currentTime }
            val hopeTimeRemaining = hope?.let { it.nanoTime - currentTime }
            val realProgressGap = real?.let {
                it.progress - progressValue
            }
            val hopeProgressGap = hope?.let {
                it.progress - progressValue
            }
            var speedMayLast: Float = minSpeed

            logger.printLog(
                msg = "realTimeRemaining: ${realTimeRemaining} realProgressGap: ${realProgressGap}; " +
                        "hopeTimeRemaining: ${hopeTimeRemaining} hopeProgressGap: ${hopeProgressGap}",
                logLevel = LogLevel2.Verbose,
                superClass = LogTag,
            )

            // 根据真实进度信息计算速度
            if (real == null || realTimeRemaining == null || realProgressGap == null || realProgressGap < 0 || real.progress <= 0) {
                // 没有有效的真实进度时，尝试使用预估进度，否则缓慢减速
                if (hopeTimeRemaining != null && hopeProgressGap != null && hopeProgressGap >= 0) {
                    logger.printLog(
                        msg = "预估进度有效",
                        logLevel = LogLevel2.Verbose,
                        superClass = LogTag,
                    )
                    // 剩余进度和时间（避免除零）
                    val timeBaseSpeed = hopeProgressGap.toFloat() / (hopeTimeRemaining.takeIf { it > 0 } ?: 200_000_000L) * 1_000_000f
                    val timeRemainingProgress = 100.0 - progressValue
                    val progressCoefficient =
                        1 - exp(-3 * (hopeProgressGap / timeRemainingProgress).coerceIn(0.0, 1.0))
                    var baseSpeed = timeBaseSpeed * progressCoefficient.toFloat()
                    val maxSpeed = 0.7f * maxSpeedStep

                    // 限制在限速之内
                    baseSpeed = baseSpeed.takeIf { it <= maxSpeed } ?: maxSpeed
                    // Takes the larger of minSpeed and baseSpeed, so speed never falls below
                    // 0.0001 per ms and progress keeps creeping toward 100.
                    speedMayLast = speedMayLast.takeIf { it > baseSpeed } ?: baseSpeed
                } else {
                    logger.printLog(
                        msg = "减速",
                        logLevel = LogLevel2.Verbose,
                        superClass = LogTag,
                    )
                    // 没有可用的进度信息，缓慢减速
                    var baseSpeed = speed * decayFactor * 0.5f
                    baseSpeed = baseSpeed.takeIf { it <= maxSpeedStep } ?: maxSpeedStep
                    speedMayLast = speedMayLast.takeIf { it > baseSpeed } ?: baseSpeed
                }
            } else {
                logger.printLog(
                    msg = "真实进度有效",
                    logLevel = LogLevel2.Verbose,
                    superClass = LogTag,
                )
                // 剩余进度和时间（避免除零）
                val timeBaseSpeed = realProgressGap.toFloat() / (realTimeRemaining.takeIf { it > 0 } ?: 200_000_000L) * 1_000_000f
                val timeRemainingProgress = real.progress
                // 按剩余进度所占比例调节速度
                val progressCoefficient =
                        (realProgressGap / timeRemainingProgress).coerceIn(0.1, 1.0)
                var baseSpeed = timeBaseSpeed * progressCoefficient.toFloat()
                // Real samples may drive up to 0.04 per ms, against 0.014 for hoped ones.
                val maxSpeed = 2f * maxSpeedStep

                // 限制在限速之内
                baseSpeed = baseSpeed.takeIf { it <= maxSpeed } ?: maxSpeed
                speedMayLast = speedMayLast.takeIf { it > baseSpeed } ?: baseSpeed
            }

            speed = speedMayLast
            logger.printLog(
                msg = "当前进度：${NetworkUtils.formatSeconds(current)}; 速度：${speed}(当前处于：${elapsedTime()}秒)",
                logLevel = LogLevel2.Verbose,
                superClass = LogTag,
            )
            // 非阻塞延迟
            delay(updateIntervalMs)
        }
    }

    /**
     * 设置真实进度
     */
    public fun setRealProgress(sample: ProgressSample) {
        var completionNanoTime = sample.nanoTime
        var realProgressValue = sample.progress
        realProgress.value = sample
        logger.printLog(
            msg = "真实进度：${NetworkUtils.formatSeconds((completionNanoTime - startTime)/1000000000.0)} 秒时 ${realProgressValue}" +
                    "(当前处于：${elapsedTime()}秒)",
            logLevel = LogLevel2.Debug,
            superClass = LogTag,
        )
    }

    public fun elapsedTime(): String {
        return NetworkUtils.formatSeconds((System.nanoTime() - startTime)/1_000_000_000.0)
    }
}
