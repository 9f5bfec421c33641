/*
 * Client-side screen that edits a turret's three targeting flags and its player whitelist. The
 * screen hand-draws a centred 176×166 panel each frame and records every clickable rectangle into
 * per-button lists. mouseClicked hit-tests those lists, and keyPressed/charTyped build the typed
 * name. Each edit is first applied to the shared config object. sendConfigUpdate then serializes
 * the whole config to NBT and sends it to the server with the turret position, so the rectangles
 * from a frame must be drawn before any click on them can register.
 */
package com.example.turrets.client.screen;

import com.example.turrets.blockentity.GrenadeTurretBlockEntity;
import com.example.turrets.blockentity.LaserTurretBlockEntity;
import com.example.turrets.blockentity.MachineGunTurretBlockEntity;
import com.example.turrets.blockentity.TurretConfig;
import com.example.turrets.network.TurretConfigUpdatePacket;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

/**
 * 自定义像素风格的炮台配置界面v2
 */
public class TurretConfigScreenV2 extends Screen {
    private static final ResourceLocation BACKGROUND_TEXTURE = 
        ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/crafting_table.png");
    
    /**
     * Sent with every update packet so the receiver can tell which turret block the NBT belongs
     * to.
     */
    private final BlockPos turretPos;
    /**
     * Null when the block entity passed in does not implement TurretConfig; every method that
     * edits or sends returns early in that case, so the screen then only displays.
     */
    private final TurretConfig config;
    /**
     * These three flags are local copies that the buttons flip; they reach the config only when
     * sendConfigUpdate writes them back.
     */
    private boolean targetHostile;
    private boolean targetNeutral;
    private boolean targetPlayers;
    /**
     * Display rows, with the owner first when present; rebuilt wholesale by updateWhitelistEntries
     * after every add or remove.
     */
    private List<WhitelistEntry> whitelistEntries = new ArrayList<>();
    /**
     * Index of the first visible row, kept between 0 and size minus 4 so the four-row window never
     * runs past the end.
     */
    private int scrollOffset = 0;
    /**
     * Limited by charTyped to 32 printable ASCII characters.
     */
    private String nameInput = "";
    private long lastCursorBlink = 0;
    private boolean cursorVisible = true;
    private int cursorPosition = 0;
    
    // 定义按钮区域（用于点击检测）
    private List<int[]> hostileBtnArea = new ArrayList<>();
    /**
     * Each element is {x, y, width, height} in screen pixels. The lists are cleared and refilled
     * on every render, so a button that was not drawn this frame (for example the scroll arrows
     * when there are four or fewer rows) has an empty list and cannot be clicked.
     */
    private List<int[]> neutralBtnArea = new ArrayList<>();
    private List<int[]> playersBtnArea = new ArrayList<>();
    private List<int[]> addBtnArea = new ArrayList<>();
    /**
     * Holds one rectangle per visible row, each with a fifth element: the absolute index into
     * whitelistEntries.
     */
    private List<int[]> removeBtnAreas = new ArrayList<>();
    private List<int[]> scrollUpArea = new ArrayList<>();
    private List<int[]> scrollDownArea = new ArrayList<>();
    private List<int[]> closeBtnArea = new ArrayList<>();
    private List<int[]> inputFieldArea = new ArrayList<>();
    private List<int[]> confirmBtnArea = new ArrayList<>();
    
    // 标记白名单是否已初始化（避免重复加载）
    private boolean whitelistInitialized = false;
    
    /**
     * Takes Object so any block entity can be passed; anything that is not a TurretConfig gets
     * hostile-only defaults, and no edits are ever sent for it.
     */
    public TurretConfigScreenV2(BlockPos pos, Object blockEntity) {
        super(Component.translatable("screen.defenseturrets.turret_config"));
        this.turretPos = pos;
        
        // 根据方块实体类型获取配置
        if (blockEntity instanceof TurretConfig turretConfig) {
            this.config = turretConfig;
        } else {
            this.config = null;
        }
        
        if (this.config != null) {
            this.targetHostile = this.config.isTargetHostile();
            this.targetNeutral = this.config.isTargetNeutral();
            this.targetPlayers = this.config.isTargetPlayers();
        } else {
            // 默认值
            this.targetHostile = true;
            this.targetNeutral = false;
            this.targetPlayers = false;
        }
        // 白名单在渲染时、所有者UUID可用后再加载
    }
    
    // 刷新白名单条目
    private void updateWhitelistEntries() {
        // Clears and rebuilds the rows, then clamps scrollOffset to size minus 4. For example,
        // with 6 rows and offset 2, removing one leaves 5 rows, so the offset drops to 1; with
        // four or fewer rows it becomes 0.
        whitelistEntries.clear();
        
        if (this.config == null) {
            return;
        }
        
        // 首先添加所有者
        UUID ownerUUID = this.config.getOwner();
        if (ownerUUID != null) {
            // Marked as owner so a click on its remove button is ignored.
            String ownerName = getOwnerDisplayName();
            // 所有者显示在白名单中，标记为所有者
            whitelistEntries.add(new WhitelistEntry(ownerName, true));
        }
        
        // 然后添加其他白名单玩家（跳过所有者名字，避免重复）
        for (String playerName : this.config.getPlayerWhitelist()) {
            // getOwnerDisplayName never returns null, so the comparison always runs; when no
            // stored name exists, the UUID fallback text is compared instead.
            String ownerName = getOwnerDisplayName();
            // 如果白名单里的玩家名字和所有者名字相同，就跳过（避免重复显示）
            if (ownerName != null && playerName.equalsIgnoreCase(ownerName)) {
                continue;
            }
            whitelistEntries.add(new WhitelistEntry(playerName, false));
        }
        // 列表变短时收回滚动位置
        scrollOffset = Math.min(scrollOffset, Math.max(0, whitelistEntries.size() - 4));
    }
    
    // 获取所有者显示名字
    private String getOwnerDisplayName() {
        // Returns the first non-null stored name from the three known turret types; any other
        // TurretConfig, or a null name, falls through to the UUID prefix.
        if (this.config == null || this.config.getOwner() == null) {
            return "未知";
        }
        
        // 尝试从不同的BlockEntity类型获取所有者名字
        if (this.config instanceof MachineGunTurretBlockEntity machineGun) {
            String name = machineGun.getOwnerName();
            if (name != null) {
                return name;
            }
        } else if (this.config instanceof LaserTurretBlockEntity laser) {
            String name = laser.getOwnerName();
            if (name != null) {
                return name;
            }
        } else if (this.config instanceof GrenadeTurretBlockEntity grenade) {
            String name = grenade.getOwnerName();
            if (name != null) {
                return name;
            }
        }
        
        // Keeps the first 8 characters of the standard UUID text, which is the first hex group
        // before the first hyphen.
        return this.config.getOwner().toString().substring(0, 8);
    }
    
    /**
     * No vanilla widgets are added; render draws everything by hand, and the area lists take the
     * place of widget click handling.
     */
    @Override
    protected void init() {
    }
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 如果白名单还没有初始化，但现在UUID已可用，则更新
        if (!whitelistInitialized && this.config != null && this.config.getOwner() != null) {
            updateWhitelistEntries();
            whitelistInitialized = true;
        }
        
        // 渲染背景
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        
        // The local width and height shadow the screen's own fields, so this.width means the
        // window size. For example, a 427-wide window gives x = (427 − 176) / 2 = 125 with integer
        // division.
        int width = 176;
        int height = 166;
        int x = (this.width - width) / 2;
        int y = (this.height - height) / 2;
        
        // 重置按钮区域
        hostileBtnArea.clear();
        neutralBtnArea.clear();
        playersBtnArea.clear();
        addBtnArea.clear();
        removeBtnAreas.clear();
        scrollUpArea.clear();
        scrollDownArea.clear();
        closeBtnArea.clear();
        inputFieldArea.clear();
        confirmBtnArea.clear();
        
        // 绘制背景面板
        guiGraphics.fill(x, y, x + width, y + height, 0xFFC6C6C6);
        
        // 绘制边框
        guiGraphics.hLine(x, x + width - 1, y, 0xFFFFFFFF);
        guiGraphics.hLine(x, x + width - 1, y + height - 1, 0xFFFFFFFF);
        guiGraphics.vLine(x, y, y + height - 1, 0xFFFFFFFF);
        guiGraphics.vLine(x + width - 1, y, y + height - 1, 0xFFFFFFFF);
        
        // 标题
        guiGraphics.drawString(this.font, this.getTitle().getString(), x + 8, y + 6, 0x404040, false);
        
        // 显示所有者信息 - 对齐到右上角
        String ownerText;
        int ownerTextColor;
        // There are three states: no config (red), no owner (yellow), or the owner's name; the try
        // falls back to a red failure label instead of breaking the frame.
        if (this.config == null) {
            ownerText = Component.translatable("gui.defenseturrets.no_config").getString();
            ownerTextColor = 0xFF0000;
        } else if (this.config.getOwner() == null) {
            ownerText = Component.translatable("gui.defenseturrets.no_owner").getString();
            ownerTextColor = 0xFFFF00;
        } else {
            try {
                String ownerName = getOwnerDisplayName();
                ownerText = Component.translatable("gui.defenseturrets.owner_label", ownerName).getString();
                ownerTextColor = 0x404040;  // 标准深灰色
            } catch (Exception e) {
                ownerText = Component.translatable("gui.defenseturrets.load_failed").getString();
                ownerTextColor = 0xFF0000;
            }
        }
        // 计算右对齐位置
        int ownerTextWidth = this.font.width(ownerText);
        // Right-aligned with an 8 px margin: the text ends at x + 168.
        guiGraphics.drawString(this.font, ownerText, x + width - 8 - ownerTextWidth, y + 6, ownerTextColor, false);
        
        // ========== 目标类型选择 ==========
        guiGraphics.drawString(this.font, Component.translatable("gui.defenseturrets.target_type").getString(), x + 8, y + 20, 0x404040, false);
        
        // Toggle buttons sit at panel offsets 10, 34 and 58, each 20 px wide with a 4 px gap.
        int btnY = y + 30;
        int btnSize = 20;
        int spacing = 4;
        
        // 敌对生物按钮
        int hostileX = x + 10;
        // The § code colours the icon: §a green when enabled, §7 grey when off.
        drawCustomButton(guiGraphics, hostileX, btnY, btnSize, btnSize, 
            targetHostile ? "§a☠" : "§7☠", mouseX, mouseY);
        hostileBtnArea.add(new int[]{hostileX, btnY, btnSize, btnSize});
        
        // 中立生物按钮
        int neutralX = hostileX + btnSize + spacing;
        drawCustomButton(guiGraphics, neutralX, btnY, btnSize, btnSize, 
            targetNeutral ? "§a🐷" : "§7🐷", mouseX, mouseY);
        neutralBtnArea.add(new int[]{neutralX, btnY, btnSize, btnSize});
        
        // 玩家按钮
        int playersX = neutralX + btnSize + spacing;
        drawCustomButton(guiGraphics, playersX, btnY, btnSize, btnSize, 
            targetPlayers ? "§a👤" : "§7👤", mouseX, mouseY);
        playersBtnArea.add(new int[]{playersX, btnY, btnSize, btnSize});
        
        // ========== 分割线 ==========
        guiGraphics.hLine(x + 8, x + width - 8, y + 55, 0xFF999999);
        
        // ========== 白名单 ==========
        int whitelistStartY = y + 62;
        guiGraphics.drawString(this.font, Component.translatable("gui.defenseturrets.whitelist_management").getString(), x + 8, whitelistStartY, 0x404040, false);
        
        // 输入框
        int inputX = x + 10;
        int inputY = whitelistStartY + 10;
        int inputWidth = 120;
        int inputHeight = 14;
        
        // 绘制输入框背景
        guiGraphics.fill(inputX, inputY, inputX + inputWidth, inputY + inputHeight, 0xFFFFFFFF);
        guiGraphics.hLine(inputX, inputX + inputWidth - 1, inputY, 0xFFA0A0A0);
        guiGraphics.hLine(inputX, inputX + inputWidth - 1, inputY + inputHeight - 1, 0xFFA0A0A0);
        guiGraphics.vLine(inputX, inputY, inputY + inputHeight - 1, 0xFFA0A0A0);
        guiGraphics.vLine(inputX + inputWidth - 1, inputY, inputY + inputHeight - 1, 0xFFA0A0A0);
        
        // 输入框文本或提示
        String displayText = nameInput.isEmpty() ? Component.translatable("gui.defenseturrets.input_placeholder").getString() : nameInput;
        int textColor = nameInput.isEmpty() ? 0xFF707070 : 0xFF000000;
        guiGraphics.drawString(this.font, displayText, inputX + 2, inputY + 3, textColor, false);
        
        // 光标闪烁
        long currentTime = System.currentTimeMillis();
        // The blink flips only when more than 500 ms have passed since the last flip, so its
        // timing depends on render calls coming in.
        if (currentTime - lastCursorBlink > 500) {
            cursorVisible = !cursorVisible;
            lastCursorBlink = currentTime;
        }
        if (cursorVisible) {
            int textWidth = this.font.width(displayText);
            int cursorX = inputX + 2 + textWidth;
            guiGraphics.fill(cursorX, inputY + 2, cursorX + 1, inputY + 12, 0xFF000000);
        }
        
        inputFieldArea.add(new int[]{inputX, inputY, inputWidth, inputHeight});
        
        // 确认按钮
        int confirmX = inputX + inputWidth + 4;
        int confirmY = inputY;
        int confirmWidth = 30;
        drawCustomButton(guiGraphics, confirmX, confirmY, confirmWidth, inputHeight, "§a+", mouseX, mouseY);
        confirmBtnArea.add(new int[]{confirmX, confirmY, confirmWidth, inputHeight});
        
        // 白名单列表
        int listStartY = inputY + inputHeight + 6;
        int maxVisible = 4;
        int listWidth = width - 20;
        
        // 列表背景
        guiGraphics.fill(x + 8, listStartY - 2, 
            x + width - 8, listStartY + (maxVisible * 14),
            0xFFE0E0E0);
        
        // Draws min(4, size − offset) rows; for example, 6 rows at offset 2 draws indices 2 to 5.
        for (int i = 0; i < Math.min(maxVisible, whitelistEntries.size() - scrollOffset); i++) {
            int idx = i + scrollOffset;
            if (idx >= whitelistEntries.size()) break;
            
            WhitelistEntry entry = whitelistEntries.get(idx);
            
            // 格式化显示
            String text = entry.name;
            // Black base colour, overridden by the § codes prefixed onto each row's text.
            int entryColor = 0x000000;
            
            if (entry.isOwner) {
                text = "§e★ " + text + " §7(" + Component.translatable("gui.defenseturrets.turret_owner").getString() + ")";
            } else {
                text = "§f👤 " + text;
            }
            
            guiGraphics.drawString(this.font, text, x + 12, listStartY + (i * 14), entryColor, false);
            
            // 删除按钮
            int removeX = x + width - 25;
            int removeY = listStartY + (i * 14);
            drawCustomButton(guiGraphics, removeX, removeY, 14, 12, "§c×", mouseX, mouseY);
            // Storing the absolute index lets a click map back to the right entry whatever the
            // scroll position.
            removeBtnAreas.add(new int[]{removeX, removeY, 14, 12, idx});
        }
        
        // 滚动按钮
        if (whitelistEntries.size() > maxVisible) {
            int scrollX = x + width - 18;
            int scrollUpY = listStartY - 12;
            int scrollDownY = listStartY + (maxVisible * 14);
            
            drawCustomButton(guiGraphics, scrollX, scrollUpY, 12, 10, "§7▲", mouseX, mouseY);
            scrollUpArea.add(new int[]{scrollX, scrollUpY, 12, 10});
            
            drawCustomButton(guiGraphics, scrollX, scrollDownY, 12, 10, "§7▼", mouseX, mouseY);
            scrollDownArea.add(new int[]{scrollX, scrollDownY, 12, 10});
        }
        
        // 底部提示
        guiGraphics.drawString(this.font, Component.translatable("gui.defenseturrets.legend").getString(), x + 8, y + height - 12, 0x404040, false);
    }
    
    // 绘制自定义按钮（仿MC风格）
    private void drawCustomButton(GuiGraphics guiGraphics, int x, int y, int width, int height, String text, int mouseX, int mouseY) {
        // This uses the same half-open rectangle test as mouseClicked, so the hover highlight
        // matches the clickable area.
        boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        
        // 按钮背景
        int bgColor = hovered ? 0xFFA0A0A0 : 0xFFD0D0D0;
        guiGraphics.fill(x, y, x + width, y + height, bgColor);
        
        // 边框（高光和阴影）
        guiGraphics.hLine(x, x + width - 1, y, 0xFFFFFFFF); // 上
        guiGraphics.hLine(x, x + width - 1, y + height - 1, 0xFF555555); // 下
        guiGraphics.vLine(x, y, y + height - 1, 0xFFFFFFFF); // 左
        guiGraphics.vLine(x + width - 1, y, y + height - 1, 0xFF555555); // 右
        
        // 按钮文字 - 居中
        int textWidth = this.font.width(text.replaceAll("§[0-9a-fk-or]", "")); // 移除颜色代码计算宽度
        int textX = x + (width - textWidth) / 2;
        // Assumes 8 px tall glyphs; a 20 px button gives textY = y + 6.
        int textY = y + (height - 8) / 2; // 简化的Y居中计算
        guiGraphics.drawString(this.font, text, textX, textY, 0xFFFFFF, false);
    }
    
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int mx = (int) mouseX;
        int my = (int) mouseY;
        
        // 检查输入框点击
        for (int[] area : inputFieldArea) {
            if (mx >= area[0] && mx < area[0] + area[2] && my >= area[1] && my < area[1] + area[3]) {
                return true; // 点击输入框仅消耗事件
            }
        }
        
        // 检查确认按钮
        for (int[] area : confirmBtnArea) {
            if (mx >= area[0] && mx < area[0] + area[2] && my >= area[1] && my < area[1] + area[3]) {
                addToWhitelistFromInput();
                return true;
            }
        }
        
        // 检查类型按钮
        for (int[] area : hostileBtnArea) {
            if (mx >= area[0] && mx < area[0] + area[2] && my >= area[1] && my < area[1] + area[3]) {
                // Each toggle flips its flag and immediately sends the entire config.
                targetHostile = !targetHostile;
                sendConfigUpdate();
                return true;
            }
        }
        
        for (int[] area : neutralBtnArea) {
            if (mx >= area[0] && mx < area[0] + area[2] && my >= area[1] && my < area[1] + area[3]) {
                targetNeutral = !targetNeutral;
                sendConfigUpdate();
                return true;
            }
        }
        
        for (int[] area : playersBtnArea) {
            if (mx >= area[0] && mx < area[0] + area[2] && my >= area[1] && my < area[1] + area[3]) {
                targetPlayers = !targetPlayers;
                sendConfigUpdate();
                return true;
            }
        }
        
        // 检查删除按钮
        for (int[] area : removeBtnAreas) {
            if (mx >= area[0] && mx < area[0] + area[2] && my >= area[1] && my < area[1] + area[3]) {
                // The bounds check guards against the list having changed since the rectangle was
                // recorded; owner rows are skipped, but the click is still consumed.
                int idx = area[4];
                if (idx < whitelistEntries.size() && this.config != null) {
                    WhitelistEntry entry = whitelistEntries.get(idx);
                    if (!entry.isOwner) {
                        // Removes the name from the local config first, rebuilds the rows (which
                        // re-clamps the scroll), then sends.
                        this.config.removePlayerFromWhitelist(entry.name);
                        updateWhitelistEntries();
                        sendConfigUpdate();
                    }
                }
                return true;
            }
        }
        
        // 检查滚动按钮
        for (int[] area : scrollUpArea) {
            if (mx >= area[0] && mx < area[0] + area[2] && my >= area[1] && my < area[1] + area[3]) {
                // Does not go below 0.
                if (scrollOffset > 0) {
                    scrollOffset--;
                }
                return true;
            }
        }
        
        for (int[] area : scrollDownArea) {
            if (mx >= area[0] && mx < area[0] + area[2] && my >= area[1] && my < area[1] + area[3]) {
                // Stops at size minus 4, the last offset that still fills all four rows.
                if (scrollOffset < Math.max(0, whitelistEntries.size() - 4)) {
                    scrollOffset++;
                }
                return true;
            }
        }
        
        // Clicks that hit none of the drawn areas go to the base Screen handling.
        return super.mouseClicked(mouseX, mouseY, button);
    }
    
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // 退格删除
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            // Returns true even when the input is empty, so the key is consumed either way.
            if (!nameInput.isEmpty()) {
                nameInput = nameInput.substring(0, nameInput.length() - 1);
            }
            return true;
        }
        
        // 回车确认
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            addToWhitelistFromInput();
            return true;
        }
        
        // Other keys, including Escape, go to the base Screen handling.
        return super.keyPressed(keyCode, scanCode, modifiers);
    }
    
    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // Only printable ASCII from space to tilde is accepted; other characters go to the
        // superclass. Characters past 32 are swallowed without being added.
        if (codePoint >= 32 && codePoint <= 126) { // 可打印字符
            if (nameInput.length() < 32) {
                nameInput += codePoint;
            }
            return true;
        }
        return super.charTyped(codePoint, modifiers);
    }
    
    private void addToWhitelistFromInput() {
        // The input is cleared only after a non-blank name, even a duplicate; input of only spaces
        // stays in the field.
        if (nameInput.isEmpty() || this.config == null) {
            return;
        }
        
        // Surrounding spaces are dropped, so "  abc " is checked and stored as "abc".
        String inputName = nameInput.trim();
        if (inputName.isEmpty()) {
            return;
        }
        
        // 检查是否已在白名单
        if (!this.config.isPlayerInWhitelist(inputName)) {
            this.config.addPlayerToWhitelist(inputName);
            updateWhitelistEntries();
            sendConfigUpdate();
        }
        
        nameInput = "";
    }
    
    private void sendConfigUpdate() {
        if (this.config == null) {
            return;
        }
        
        // 更新配置
        this.config.setTargetHostile(targetHostile);
        this.config.setTargetNeutral(targetNeutral);
        this.config.setTargetPlayers(targetPlayers);
        
        // 构建NBT
        CompoundTag configData = new CompoundTag();
        // Serializes the whole config into a fresh tag rather than only the changed field, so
        // every packet holds the full state.
        this.config.saveConfigToNBT(configData);
        
        // 发送到服务器
        PacketDistributor.sendToServer(
            new TurretConfigUpdatePacket(turretPos, configData)
        );
    }
    
    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game from pausing while this screen is open.
        return false;
    }
    
    /**
     * 白名单条目
     */
    private static class WhitelistEntry {
        /**
         * isOwner marks the one row that cannot be removed.
         */
        String name;
        boolean isOwner;
        
        WhitelistEntry(String name, boolean isOwner) {
            this.name = name;
            this.isOwner = isOwner;
        }
    }
}
