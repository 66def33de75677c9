/*
 * Provides a panel with no components of its own: makeLayout installs a GridBagLayout, passes row
 * 0 to the base layout and sets a titled border, and both map getters return null.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.GridBagLayout;
import java.util.Map;

public class PnlCelulaDestinacao extends PnlCelulaBase {
	

	public PnlCelulaDestinacao(PnlInner pnlInner) {		
		super(pnlInner);
	}	
	
	// makeLayout - cria e configura o layout do painel com os componentes
	public void makeLayout(int linha) {
		setLayout(new GridBagLayout());
		super.makeLayout(0);
		setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.2"));	
	}

	public Map getInteiros() {	
		return null;
	}

	public Map getStrings() {
		return null;
	}
}
