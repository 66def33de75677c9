package br.gov.sc.tce.esfinge.model.application.generico.impexp;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Leiaute de um arquivo cuja tabela este programa não guarda: a exportação e a remessa escrevem
 * o arquivo vazio, e cada linha de um arquivo importado é recusada com a mensagem
 * ERRO_TABELA_NAO_MANTIDA.
 */
public abstract class TabelaNaoMantidaImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/** O arquivo {0} não é recebido por este programa. */
	public static final long ERRO_TABELA_NAO_MANTIDA = 7123L;

	private String arquivo;

	public TabelaNaoMantidaImpExpBO(String sessionID, int identificadorUnidadeGestora, String arquivo) {
		super(sessionID, identificadorUnidadeGestora);
		this.arquivo = arquivo;
	}

	public void iniciar() throws ImpExpException {
	}

	public void finalizar() throws ImpExpException {
	}

	public Object gerarBean(Map map, List lstErro) {
		// Every line of an imported file adds this error with the file name as parameter.
		// Returning null leaves no bean for the later steps.
		lstErro.add(new SfingeBusinessException(ERRO_TABELA_NAO_MANTIDA, new String[] { this.arquivo }));
		return null;
	}

	public String gerarLinha(Object bean) {
		// No fields are added here, so this returns whatever line the base currently holds.
		return super.getLinha();
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) {
	}

	public void verificarChaveUnica(Object bean) {
	}

	public void incluir(Object bean) {
	}

	/**
	 * An empty list, so no records are written for this file.
	 */
	public List getListaRegistro() {
		return new ArrayList();
	}

	public List getListaRegistro(int competencia) {
		return new ArrayList();
	}

	public String getNomeArquivoIntermediario() {
		return this.arquivo;
	}
}
