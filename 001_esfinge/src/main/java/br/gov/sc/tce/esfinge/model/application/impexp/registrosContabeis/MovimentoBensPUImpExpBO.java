/*
 * Reads and writes MovimentoBensPlanoUnico records as lines of the MOVIMENTOBENSPLANOUNICO.TXT
 * intermediate file. The five fields declared in iniciar set the order that gerarLinha writes, and
 * gerarBean reads the same fields back by name. Data access and rule checks go to a
 * MovimentoBensPUBO that getMovimentoBensPUBO creates on first use, so no method needs another to
 * run first. On import, the account is looked up by its code alone. A conta corrente string is
 * required, parsed and checked only when that account has one; otherwise an empty string is
 * stored.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens.MovimentoBensPUBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoBens.TipoMovimentoBenslBO;

import java.util.List;
import java.util.Map;

public class MovimentoBensPUImpExpBO
		extends ImpExpConfigBO
		implements IRemConfigBO {

	public static final String MOVIMENTO_BENS_PLANO_UNICO = "MOVIMENTOBENSPLANOUNICO.TXT";

	private static final String CAMPO_CODIGO_CONTA_CONTABIL = "codigoContaContabil";

	/**
	 * This is the only field read with getRawString and the only one declared with false as its
	 * fourth argument in iniciar.
	 */
	private static final String CAMPO_CONTA_CORRENTE_CONTABIL = "contaCorrenteContabil";

	private static final String CAMPO_TIPO_MOVIMENTO = "tipoMovimento";

	private static final String CAMPO_ANO_MES = "anoMes";

	private static final String CAMPO_VALOR_MOVIMENTO = "valorMovimento";

	private MovimentoBensPUBO movimentoBensPUBO;

	public MovimentoBensPUImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	@Override
	public List getListaRegistro()
			throws NumberFormatException, SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Uses the base class's released competência; the overload below takes it as an argument.
		return this.getMovimentoBensPUBO().getMovimentoBensporCompetencia(super.getCompetenciaLiberada());
	}

	@Override
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.getMovimentoBensPUBO().verificarRegraNegocioRem(bean, lstErro);
	}

	@Override
	public boolean verificarRegraIndividual() {
		return this.getMovimentoBensPUBO().verificarRegraIndividual();
	}

	@Override
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException,
			SfingeApplicationException {
		this.getMovimentoBensPUBO().verificarRegraNegocioRem(lstErro);

	}

	@Override
	public List getListaRegistro(int competencia) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		return this.getMovimentoBensPUBO().getMovimentoBensporCompetencia(competencia);
	}

	@Override
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {

		MovimentoBensPlanoUnico movimentoBemPU = (MovimentoBensPlanoUnico) bean;
		super.criarLinha();

		// The account and the conta corrente string go out as whole values; the string is the one
		// stored on import, which is empty for accounts without a conta corrente.
		super.addCampo(movimentoBemPU.getContaContabilPlanoUnico());
		super.addCampo(movimentoBemPU.getContaCorrente());
		super.addCampo(movimentoBemPU.getTipoMovimentoBens().getCodigo());
		super.addCampo(movimentoBemPU.getAnoMes());
		super.addCampo(movimentoBemPU.getValorMovimento());

		return super.getLinha();

	}

	@Override
	public void iniciar() throws ImpExpException {
		// Here the account code is a character field of 21 rather than a year plus code, and
		// iniciar creates no BO because getMovimentoBensPUBO does that lazily.
		super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL, ImpExpConfig.TIPO_CARACTER, 21, true, true));
		super.add(new ImpExpConfig(CAMPO_CONTA_CORRENTE_CONTABIL, ImpExpConfig.TIPO_CARACTER, 50, false, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_MOVIMENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_ANO_MES, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, true));
		super.add(new ImpExpConfig(CAMPO_VALOR_MOVIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
	}

	@Override
	public void finalizar() throws ImpExpException {
	}

	@Override
	public String getNomeArquivoIntermediario() {
		return MOVIMENTO_BENS_PLANO_UNICO;
	}

	@Override
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {

		MovimentoBensPlanoUnico movimentoBemPU = new MovimentoBensPlanoUnico();

		String codigoContaContabil = super
				.getValorString(map, CAMPO_CODIGO_CONTA_CONTABIL);

		// This value may be null or blank; the check below treats both the same way.
		String contaCorrenteContabil = super
				.getRawString(map, CAMPO_CONTA_CORRENTE_CONTABIL);

		int tipoMovimento = super.getValorInt(map, CAMPO_TIPO_MOVIMENTO);

		int anoMes = super.getValorInt(map, CAMPO_ANO_MES);

		double valorMovimento = super.getValorDouble(map, CAMPO_VALOR_MOVIMENTO);

		long competencia = super.getCompetenciaLiberada();

		// A separate MovimentoBensPUBO is built just for this lookup instead of reusing the cached
		// instance.
		ContaContabilPlanoUnico contaContabilPU = new MovimentoBensPUBO(super.getSessionID(), super
				.getIdentificadorUnidadeGestora()).getContaContabilPlanoUnico(codigoContaContabil);

		// The possibly null account is passed to verificarBean with code 1640, lstErro and a
		// message argument.
		super.verificarBean(contaContabilPU, 1640L, lstErro, new String[] { "Movimento de Bens" });

		TipoMovimentoBens tipoMovimentoBens = new TipoMovimentoBenslBO(super.getSessionID())
				.getChaveUnica(tipoMovimento);

		super.verificarBean(tipoMovimentoBens, 1644L, lstErro);

		// The static check on the resolved account decides both whether a conta corrente is
		// mandatory and whether it is parsed.
		boolean hasContaCorrente = MovimentoBensPUBO.hasContaCorrente(contaContabilPU);

		// Example: if the account has a conta corrente and the field holds "   ", trim gives "",
		// compareTo returns 0, and building this bean stops with SfingeBusinessException 51315
		// instead of adding an entry to lstErro.
		if (hasContaCorrente && (contaCorrenteContabil == null || contaCorrenteContabil.trim().compareTo("") == 0)) {
			throw new SfingeBusinessException(
					51315L,
					new String[] { "conta corrente" });
		}

		// From here on the cached BO is used, not the one built above for the account lookup.
		MovimentoBensPUBO mbPUBO = this.getMovimentoBensPUBO();

		movimentoBemPU.setTipoMovimentoBens(tipoMovimentoBens);
		movimentoBemPU.setContaContabilPlanoUnico(contaContabilPU);

		if (hasContaCorrente) {
			// The raw string is parsed against the account and the released competência, then
			// validated, and its toString form becomes the stored value.
			ContaCorrente contaCorrente = mbPUBO.extraiContaCorrente(
					contaCorrenteContabil, contaContabilPU, (int) competencia);
			mbPUBO.verificaContaCorrente(contaCorrente);
			movimentoBemPU.setContaCorrente(contaCorrente.toString());
		} else {
			// An empty string rather than null is stored when the account has no conta corrente.
			movimentoBemPU.setContaCorrente("");
		}

		movimentoBemPU.setAnoMes(anoMes);

		movimentoBemPU.setValorMovimento(valorMovimento);

		// The long competência is narrowed to int, keeping only its low 32 bits.
		movimentoBemPU.setCompetencia((int) competencia);

		return movimentoBemPU;
	}

	@Override
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeUniqueKeyException {
		this.getMovimentoBensPUBO().verificarChaveUnica(bean);
	}

	@Override
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.getMovimentoBensPUBO().verificarRegraImportacao(bean, lstErro);
	}

	@Override
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		this.getMovimentoBensPUBO().insereImportacao(bean);
	}

	/**
	 * Creates the BO once per instance on the first call and caches it, so every delegating method
	 * works without iniciar having run.
	 */
	private MovimentoBensPUBO getMovimentoBensPUBO() {
		if (this.movimentoBensPUBO == null) {
			this.movimentoBensPUBO = new MovimentoBensPUBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return this.movimentoBensPUBO;
	}

}
