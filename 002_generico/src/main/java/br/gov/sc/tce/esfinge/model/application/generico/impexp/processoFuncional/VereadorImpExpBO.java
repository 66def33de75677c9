package br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional;

import br.gov.sc.tce.esfinge.model.application.generico.impexp.TabelaNaoMantidaImpExpBO;

/**
 * Arquivo VEREADOR.TXT (vereadores da câmara), cuja tabela este programa não guarda.
 */
public class VereadorImpExpBO extends TabelaNaoMantidaImpExpBO {

	public VereadorImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		// This name is returned by getNomeArquivoIntermediario and is shown in the error.
		super(sessionID, identificadorUnidadeGestora, "VEREADOR.TXT");
	}
}
